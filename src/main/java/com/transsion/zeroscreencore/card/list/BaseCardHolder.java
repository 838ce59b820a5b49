/*
 * Common base for card rows: it keeps the application context, the row position and a source name.
 * bindCard sets the bottom gap and stores the card bean before each subclass's bindData parses the
 * JSON.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.transsion.zeroscreencore.bean.PushCardWidgetBean;
import com.transsion.zeroscreencore.utils.DensityUtil;

public abstract class BaseCardHolder extends RecyclerView.ViewHolder {

    Context context;
    PushCardWidgetBean bean;
    int position = -1;
    String sourceName = "";

    BaseCardHolder(Context context, View v, int pt, String src){
        super(v);
        this.context = context.getApplicationContext();
        position = pt;
        sourceName = src;
    }

    public void bindCard(String jsonData, float dp, PushCardWidgetBean b){
        bean = b;
        // dp is converted to pixels by DensityUtil.dip2px and becomes the only padding; left, top
        // and right are reset to 0.
        itemView.setPadding(0, 0, 0, DensityUtil.dip2px(context, dp));
        bindData(jsonData, b);
    }

    public abstract void bindData(String jsonData, PushCardWidgetBean b);

}
