/*
 * Holds the icon, title, subtitle and root layout views of one list row, and forwards a tap
 * anywhere on the row to the ItemClickListener given at construction, together with the row's
 * current adapter position.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.card.listener.ItemClickListener;

/**
 * 左面是图标、右面上面是标题、下面是副标题
 */
public class GraphicLeftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView secondTitle;
    public TextView title;
    public ImageView icon;
    public Context context;
    public LinearLayout layout;
    private ItemClickListener listener = null;

    public GraphicLeftViewHolder(Context context, View v, ItemClickListener itemClickListener) {
        super(v);
        this.context = context;
        icon = v.findViewById(R.id.component_list_icon);
        title = v.findViewById(R.id.component_list_title);
        secondTitle = v.findViewById(R.id.component_list_second_title);
        layout = v.findViewById(R.id.graphic_left_item_layout);
        this.listener = itemClickListener;
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so it must be non-null. getAdapterPosition
        // can return -1 while the row is being laid out or removed, and the cards' click handlers
        // skip that value.
        listener.onItemClick(v, getAdapterPosition());
    }
}
