/*
 * Parses a JSON array into icon-and-text items and shows them as a vertical list, one row per
 * item. A tap posts a click analytics event and opens the row's links. bindData stores the parsed
 * list and registers this card as the adapter's click listener, and onItemClick then reads the
 * tapped item from that list by position. When parsing throws, the list becomes null, the
 * RecyclerView is left as it was, and taps are ignored.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.PushCardWidgetBean;
import com.transsion.zeroscreencore.bean.WidgetIconTextBean;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;
import com.transsion.zeroscreencore.card.adapter.LeftImageListAdapter;
import com.transsion.zeroscreencore.constants.GlobalValue;
import com.transsion.zeroscreencore.utils.JsonUtil;
import com.transsion.zeroscreencore.utils.Util;

import java.util.List;

/**
 * 左面是图标、右面上面是标题、下面是副标题
 */
public class LeftIconTextCard extends BaseCardHolder implements ItemClickListener {

    private RecyclerView recyclerView;
    private List<WidgetIconTextBean> items;

    public LeftIconTextCard(Context context, View view, int pt,String sourceName) {
        super(context, view, pt,sourceName);
        recyclerView = view.findViewById(R.id.rv_left_icon_text_icon);
    }

    @Override
    public void bindData(String json, PushCardWidgetBean bean) {
        try {
            items = JsonUtil.parseJsonStrToList(json, WidgetIconTextBean.class);
        } catch (Exception e) {
            items = null;
            e.printStackTrace();
        }
        if (null != items) {
            LeftImageListAdapter adapter = new LeftImageListAdapter(context, items);
            adapter.setClickListener(this);
            adapter.setPosition(position);
            // A vertical, non-reversed linear layout puts the first item at the top, with no
            // column cap like the grid cards have.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (null != items && position >= 0) {
            Bundle event = new Bundle();
            event.putString("category", context.getPackageName());
            // The widget id comes from the inherited bean, not from the bean argument of bindData,
            // which this class does not store.
            event.putString("card_id", this.position+"-"+sourceName+"-"+bean.getWidget_id());
            if (GlobalValue.sAnalytics != null) {
                GlobalValue.sAnalytics.post("click_item", event);
            }
            String deeplink = items.get(position).getWidget_deep_link();
            Util.startActivity(context, deeplink, items.get(position).getWidget_link());
        }
    }
}
