/*
 * Turns a JSON array into graphic-group items, lays them out in a grid RecyclerView and, when an
 * item is tapped, posts a click analytics event and opens that item's links. bindData must run
 * before taps arrive. It stores the parsed list that onItemClick indexes by adapter position, and
 * it registers this card as the adapter's click listener. If parsing throws, the list is set to
 * null, the RecyclerView keeps whatever adapter it already had, and taps are ignored.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.PushCardWidgetBean;
import com.transsion.zeroscreencore.bean.WidgetGraphicGroupBean;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;
import com.transsion.zeroscreencore.card.adapter.GraphicGroupAdapter;
import com.transsion.zeroscreencore.constants.GlobalValue;
import com.transsion.zeroscreencore.utils.JsonUtil;
import com.transsion.zeroscreencore.utils.Util;

import java.util.List;

public class GraphicGroupCard extends BaseCardHolder implements ItemClickListener {
    public RecyclerView recyclerView;
    private List<WidgetGraphicGroupBean> graphicGroups;

    public GraphicGroupCard(Context context, View view, int pt,String sourceName) {
        super(context, view, pt,sourceName);
        recyclerView = view.findViewById(R.id.rv_graphic_group);
    }

    @Override
    public void bindData(String json, PushCardWidgetBean bean) {
        try {
            graphicGroups = JsonUtil.parseJsonStrToList(json, WidgetGraphicGroupBean.class);
        } catch (Exception e) {
            graphicGroups = null;
            e.printStackTrace();
        }
        if (null != graphicGroups) {
            GraphicGroupAdapter adapter = new GraphicGroupAdapter(context, graphicGroups);
            adapter.setPosition(position);
            adapter.setClickListener(this);
            // The column count is the item count, capped at four. For example, 7 items give 4
            // columns over 2 rows, and 3 items give 3 columns sharing the width. An empty list
            // still takes one column.
            recyclerView.setLayoutManager(new GridLayoutManager(context, graphicGroups.size()>4?4:Math.max(graphicGroups.size(), 1)));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Drops taps that come before a successful bind or that carry a negative position, such as
        // RecyclerView.NO_POSITION (-1) for a row that is being removed.
        if(null!=graphicGroups && position >= 0){
            Bundle event = new Bundle();
            event.putString("category", context.getPackageName());
            // this.position is the card's own position, not the tapped item's. With card position
            // 3 the value reads "3-", then the source name, a hyphen and the inherited bean's
            // widget id.
            event.putString("card_id", this.position+"-"+sourceName+"-"+bean.getWidget_id());
            if (GlobalValue.sAnalytics != null) {
                GlobalValue.sAnalytics.post("click_item", event);
            }
            String deeplink = graphicGroups.get(position).getWidget_deep_link();
            Util.startActivity(context, deeplink, graphicGroups.get(position).getWidget_link());
        }
    }
}
