/*
 * Binds a list of graphic group entries to a RecyclerView, one inflated row per entry, and loads
 * each entry's image URL into the row's icon with Glide, showing the shared default icon until it
 * arrives. Every image target gets the card position held by CardAdapter, which stays -1 until
 * setPosition is called.
 */
package com.transsion.zeroscreencore.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.WidgetGraphicGroupBean;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;
import com.transsion.zeroscreencore.card.list.GraphicItemHolder;
import com.transsion.zeroscreencore.card.view.ImageLoadTarget;
import com.transsion.zeroscreencore.view.ExternalUIManager;

import java.util.List;

/**
 * Adapter of the graphic group card: one image per entry.
 */
public class GraphicGroupAdapter extends CardAdapter {

    private Context context = null;
    /**
     * May be null; the list then has no rows and binding does nothing.
     */
    private List<WidgetGraphicGroupBean> widgets = null;
    private LayoutInflater inflater = null;
    private ItemClickListener clickListener = null;

    public GraphicGroupAdapter(Context context, List<WidgetGraphicGroupBean> data){
        this.context = context;
        inflater = LayoutInflater.from(context);
        widgets = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // clickListener is read at holder creation, so set it before the list lays out.
        return new GraphicItemHolder(context, inflater.inflate(R.layout.component_type_graphic_group_item, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(null != widgets){
            GraphicItemHolder itemHolder = (GraphicItemHolder) holder;
            // The position comes from the RecyclerView and is always below getItemCount, so it is
            // within the list.
            WidgetGraphicGroupBean bean = widgets.get(position);
            // A new target is made on each bind, so a recycled row's icon is reloaded for its new
            // entry.
            Glide.with(context).load(bean.getWidget_img_url()).placeholder(ExternalUIManager.getDefaultIconResId()).into(new ImageLoadTarget(itemHolder.icon, cardPosition));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return null != widgets ? widgets.size() : 0;
    }

    public void setClickListener(ItemClickListener listener){
        clickListener = listener;
    }
}
