/*
 * Parses a JSON array into icon items, shows them in a grid of up to five columns and, on a tap,
 * posts a click analytics event and opens the tapped icon's links. Unlike the other cards, it
 * keeps the PushCardWidgetBean passed to bindData, hands it to the adapter and takes the widget id
 * for analytics from it. bindData must run first, because it sets the list that onItemClick reads
 * by position. A parse failure leaves the list null, so taps do nothing.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.PushCardWidgetBean;
import com.transsion.zeroscreencore.bean.WidgetIconBean;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;
import com.transsion.zeroscreencore.card.adapter.IconListAdapter;
import com.transsion.zeroscreencore.constants.GlobalValue;
import com.transsion.zeroscreencore.utils.JsonUtil;
import com.transsion.zeroscreencore.utils.Util;

import java.util.List;

public class IconCard extends BaseCardHolder implements ItemClickListener {

    private RecyclerView recyclerView;
    private List<WidgetIconBean> icons;
    /**
     * The bean from the latest bindData call, which supplies the widget id in the card_id
     * analytics value.
     */
    private PushCardWidgetBean cardBean;

    public IconCard(Context context, View view, int pt,String sourceName) {
        super(context, view, pt,sourceName);
        recyclerView = view.findViewById(R.id.rv_icon_icon);
    }

    @Override
    public void bindData(String json, PushCardWidgetBean bean) {
        // Stored before parsing, so it is updated even when the JSON fails to parse.
        this.cardBean = bean;
        try {
            icons = JsonUtil.parseJsonStrToList(json, WidgetIconBean.class);
        } catch (Exception e) {
            icons = null;
            e.printStackTrace();
        }
        if (null != icons) {
            IconListAdapter adapter = new IconListAdapter(context, icons,cardBean);
            adapter.setClickListener(this);
            adapter.setPosition(position);
            // The column count is the item count, capped at five. For example, 8 icons give 5
            // columns over 2 rows, and 2 icons give 2 columns. An empty list still takes one
            // column.
            recyclerView.setLayoutManager(new GridLayoutManager(context, icons.size()>5?5:Math.max(icons.size(), 1)));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (null != icons && position >= 0) {
            Bundle event = new Bundle();
            event.putString("category", context.getPackageName());
            // card_id joins the card's own position, the source name and the widget id, for
            // example "2-<source>-<id>" for card position 2.
            event.putString("card_id", this.position+"-"+sourceName+"-"+cardBean.getWidget_id());
            if (GlobalValue.sAnalytics != null) {
                GlobalValue.sAnalytics.post("click_item", event);
            }
            String deeplink = icons.get(position).getWidget_deep_link();
            Util.startActivity(context, deeplink, icons.get(position).getWidget_link());
        }
    }
}
