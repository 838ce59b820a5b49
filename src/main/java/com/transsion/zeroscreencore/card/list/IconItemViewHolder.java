/*
 * Holds the icon, title and root layout views of one grid cell, and passes each tap on the cell to
 * the ItemClickListener given at construction, together with the cell's current adapter position.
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

public class IconItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView title;
    public ImageView icon;
    public Context context;
    public LinearLayout layout;
    private ItemClickListener listener = null;

    public IconItemViewHolder(Context context, View v, ItemClickListener itemClickListener) {
        super(v);
        this.context = context;
        icon = v.findViewById(R.id.iv_icon_icon);
        title = v.findViewById(R.id.tv_icon_title);
        layout = v.findViewById(R.id.type_icon_item_layout);
        this.listener = itemClickListener;
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Calls the listener without a null check. The position is -1 when the cell is not bound
        // to an adapter slot, and the cards' onItemClick methods skip that value.
        listener.onItemClick(v, getAdapterPosition());
    }
}
