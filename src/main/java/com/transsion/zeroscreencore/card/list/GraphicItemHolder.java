/*
 * Holder for one child item of a graphic aggregate card: it exposes the icon and layout for the
 * adapter to fill and forwards clicks on the whole item with its adapter position.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;

/**
 * 图文聚合样式的上面的子item
 */
public class GraphicItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemClickListener listener = null;
    public ImageView icon;
    public Context context;
    public LinearLayout layout;

    public GraphicItemHolder(Context context, View v, ItemClickListener l) {
        super(v);
        this.context = context;
        icon = v.findViewById(R.id.iv_component_icon);
        layout = v.findViewById(R.id.graphic_group_item_layout);
        listener = l;
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is the one passed at construction; it receives RecyclerView.NO_POSITION
        // (-1) if the item is clicked while adapter changes are pending.
        listener.onItemClick(v, getAdapterPosition());
    }
}
