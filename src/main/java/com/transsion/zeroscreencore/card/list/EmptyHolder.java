package com.transsion.zeroscreencore.card.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Placeholder row with no views to bind.
 */
public class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
