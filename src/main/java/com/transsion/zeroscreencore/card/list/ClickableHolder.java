/*
 * Holder that makes its whole item view clickable and reports each click to an ItemClickListener,
 * with small helpers for finding child views.
 */
package com.transsion.zeroscreencore.card.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.transsion.zeroscreencore.card.listener.ItemClickListener;

public class ClickableHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

	private ItemClickListener listener = null;

	public ClickableHolder(View itemView, ItemClickListener listener) {
		super(itemView);
		this.listener = listener;
		itemView.setOnClickListener(this);
	}

    public TextView findTextView(int id){
        return itemView.findViewById(id);
    }

    public ImageView findImageView(int id){
        return itemView.findViewById(id);
    }

	@Override
	public void onClick(View v) {
		// getAdapterPosition returns RecyclerView.NO_POSITION (-1) while adapter changes are
		// pending, so the listener may receive -1.
		listener.onItemClick(v, getAdapterPosition());
	}
}
