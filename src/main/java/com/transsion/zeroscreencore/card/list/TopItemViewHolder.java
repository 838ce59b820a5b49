/*
 * Holds the image, main text, second text and root layout views of one grid cell, and forwards
 * each tap on the cell to the ItemClickListener given at construction, together with the cell's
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
 * 上面是图标、下面是标题
 */
public class TopItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView secondTitle;
    public TextView title;
    public ImageView icon;
    public Context context;
    public LinearLayout layout;
    private ItemClickListener listener = null;

    public TopItemViewHolder(Context context, View v, ItemClickListener itemClickListener) {
        super(v);
        this.context = context;
        icon = v.findViewById(R.id.component_top_image);
        title = v.findViewById(R.id.top_list_main_text);
        secondTitle = v.findViewById(R.id.top_list_second_text);
        layout = v.findViewById(R.id.graphic_middle_item_layout);
        this.listener = itemClickListener;
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Calls the listener without a null check. A -1 position, returned when the cell is not
        // bound to an adapter slot, is left for the card's click handler to skip.
        listener.onItemClick(v, getAdapterPosition());
    }
}
