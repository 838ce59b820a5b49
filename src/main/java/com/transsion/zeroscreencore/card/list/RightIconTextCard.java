/*
 * Parses a JSON array into items with a right-hand icon, lists them vertically and, on a tap,
 * reports the click through GAnalytics and opens the tapped item's links. bindData must run before
 * taps, because it keeps the parsed list that onItemClick indexes by position. A parse failure
 * sets the list to null, so taps do nothing.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rlk.tanalytics.analytics.GAnalytics;
import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.PushCardWidgetBean;
import com.transsion.zeroscreencore.bean.WidgetRightIconItemBean;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;
import com.transsion.zeroscreencore.card.adapter.RightImageListAdapter;
import com.transsion.zeroscreencore.constants.GlobalValue;
import com.transsion.zeroscreencore.utils.JsonUtil;
import com.transsion.zeroscreencore.utils.Util;

import java.util.List;

/**
 * 右面是图标、左面上面是标题、下面是副标题
 */
public class RightIconTextCard extends BaseCardHolder implements ItemClickListener {

    private RecyclerView recyclerView;
    private List<WidgetRightIconItemBean> items;

    public RightIconTextCard(Context context, View view, int pt,String sourceName) {
        super(context, view, pt,sourceName);
        recyclerView = view.findViewById(R.id.rv_right_icon_text_icon);
    }

    @Override
    public void bindData(String json, PushCardWidgetBean bean) {
        try {
            items = JsonUtil.parseJsonStrToList(json, WidgetRightIconItemBean.class);
        } catch (Exception e) {
            items = null;
            e.printStackTrace();
        }
        if (null != items) {
            RightImageListAdapter adapter = new RightImageListAdapter(context, items);
            adapter.setClickListener(this);
            adapter.setPosition(position);
            // Vertical and not reversed, so items appear top to bottom in list order.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (null != items && position >= 0) {
            // The sibling cards post a Bundle through GlobalValue.sAnalytics after a null check.
            // This card instead sends the package name, "click" and the card id string straight to
            // the GAnalytics instance built from GlobalValue.sTracker.
            GAnalytics.getInstance(GlobalValue.sTracker).sendToGA(context.getPackageName(), "click", this.position+"-"+sourceName+"-"+bean.getWidget_id());
            String deeplink = items.get(position).getWidget_deep_link();
            Util.startActivity(context, deeplink, items.get(position).getWidget_link());
        }
    }
}
