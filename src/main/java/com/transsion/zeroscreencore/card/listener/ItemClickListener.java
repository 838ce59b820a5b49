package com.transsion.zeroscreencore.card.listener;

import android.view.View;

/**
 * Told of a tap on an item, with the item's adapter position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
