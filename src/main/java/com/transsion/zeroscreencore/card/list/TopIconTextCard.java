/*
 * Parses a JSON array into items with the icon above the text, shows them in a grid of at most two
 * columns and, on a tap, posts a click analytics event and opens the tapped item's links. bindData
 * keeps the parsed list and makes this card the adapter's click listener, so onItemClick can look
 * up the tapped item by position. A parse failure sets the list to null, after which the
 * RecyclerView keeps its old adapter and taps are ignored.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.PushCardWidgetBean;
import com.transsion.zeroscreencore.bean.WidgetMiddleIconItemBean;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;
import com.transsion.zeroscreencore.card.adapter.TopImageListAdapter;
import com.transsion.zeroscreencore.constants.GlobalValue;
import com.transsion.zeroscreencore.utils.JsonUtil;
import com.transsion.zeroscreencore.utils.Util;

import java.util.List;

/**
 * 上面是图标、下面是标题
 */
public class TopIconTextCard extends BaseCardHolder implements ItemClickListener {

    private RecyclerView recyclerView;
    private List<WidgetMiddleIconItemBean> items;

    public TopIconTextCard(Context context, View view, int pt,String sourceName) {
        super(context, view, pt,sourceName);
        recyclerView = view.findViewById(R.id.rv_icon_top_text_icon);
    }

    @Override
    public void bindData(String json, PushCardWidgetBean bean) {
        try {
            items = JsonUtil.parseJsonStrToList(json, WidgetMiddleIconItemBean.class);
        } catch (Exception e) {
            items = null;
            e.printStackTrace();
        }
        if (null != items) {
            TopImageListAdapter adapter = new TopImageListAdapter(context, items);
            adapter.setClickListener(this);
            adapter.setPosition(position);
            // The column count is the item count, capped at two. For example, 5 items give 2
            // columns over 3 rows, and 1 item fills the width alone. An empty list still takes
            // one column.
            recyclerView.setLayoutManager(new GridLayoutManager(context, items.size()>2?2:Math.max(items.size(), 1)));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Skips taps that come before a successful bind and taps with a negative position, such as
        // -1 for a cell that is being removed.
        if (null != items && position >= 0) {
            Bundle event = new Bundle();
            event.putString("category", context.getPackageName());
            // The card's own position, not the item position, starts the card_id, followed by the
            // source name and the inherited bean's widget id.
            event.putString("card_id", this.position+"-"+sourceName+"-"+bean.getWidget_id());
            if (GlobalValue.sAnalytics != null) {
                GlobalValue.sAnalytics.post("click_item", event);
            }
            String deeplink = items.get(position).getWidget_deep_link();
            Util.startActivity(context, deeplink, items.get(position).getWidget_link());
        }
    }
}
