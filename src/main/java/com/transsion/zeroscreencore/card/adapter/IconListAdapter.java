/*
 * Feeds a RecyclerView with up to five icon-and-title items of an aggregated icon card, each drawn
 * by an IconItemViewHolder from the component_type_icon_item layout. The constructor trims the
 * list and getItemCount caps the count again. A list of two or fewer items yields no rows at all.
 * Item clicks go to the listener held when each holder is created, so setClickListener has to be
 * called before the RecyclerView starts creating holders.
 */
package com.transsion.zeroscreencore.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.PushCardWidgetBean;
import com.transsion.zeroscreencore.bean.WidgetIconBean;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;
import com.transsion.zeroscreencore.card.list.IconItemViewHolder;
import com.transsion.zeroscreencore.card.view.IconLoadTarget;
import com.transsion.zeroscreencore.view.ExternalUIManager;
import com.transsion.zeroscreencore.view.ZeroScreenView;

import java.util.List;

/**
 * 点击icon聚合卡片的adapter
 */
public class IconListAdapter extends CardAdapter {
    private Context context = null;
    private List<WidgetIconBean> widgets = null;
    private LayoutInflater inflater = null;
    private PushCardWidgetBean cardBean = null;
    private ItemClickListener clickListener = null;

    public IconListAdapter(Context con, List<WidgetIconBean> data, PushCardWidgetBean bean){
        context = con;
        inflater = LayoutInflater.from(context);
        if(null != data && data.size()>5){
            // subList is a view over data, not a new list, so data must keep its size afterwards;
            // for 7 items only indices 0 to 4 remain.
            widgets = data.subList(0, 5);
        } else {
            widgets = data;
        }
        cardBean = bean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read here, once per holder; a listener set later reaches only holders
        // created after it.
        return new IconItemViewHolder(context, inflater.inflate(R.layout.component_type_icon_item, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same threshold as getItemCount: with two or fewer items nothing is bound, which matches
        // the zero count.
        if (null != widgets && widgets.size()>2) {
            IconItemViewHolder iconHolder = (IconItemViewHolder) holder;
            WidgetIconBean bean = widgets.get(position);
            Glide.with(context).load(bean.getWidget_img_url()).placeholder(ExternalUIManager.getDefaultIconResId()).into(new IconLoadTarget(iconHolder.icon, cardPosition));
            iconHolder.title.setText(bean.getWidget_main_desc());
            // cardBean is dereferenced here, so the adapter needs a non-null bean whenever it
            // binds. A value of 1 together with a positive LauncherSize turns the icon into a
            // LauncherSize by LauncherSize square; otherwise the layout's own size stays.
            if (1 == cardBean.getWidget_use_launcher() && ZeroScreenView.LauncherSize > 0) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iconHolder.icon.getLayoutParams();
                lp.height = ZeroScreenView.LauncherSize;
                lp.width = ZeroScreenView.LauncherSize;
                iconHolder.icon.setLayoutParams(lp);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (null != widgets && widgets.size() > 2) {
            // For 7 items the constructor already kept 5, so this returns 5; 3 items give 3, and 2
            // items give 0.
            return widgets.size() > 5 ? 5 : widgets.size();
        } else {
            return 0;
        }
    }

    public void setClickListener(ItemClickListener listener){
        clickListener = listener;
    }
}
