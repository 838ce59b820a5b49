package com.transsion.zeroscreencore.card.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Base adapter of the list cards. It keeps the position of the card that shows it.
 */
public abstract class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected int cardPosition = -1;

    public void setPosition(int position) {
        cardPosition = position;
    }
}
