package com.transsion.zeroscreencore.card.callback;

/**
 * Told of a tap on a banner page, with the index of the page's entry.
 */
public interface PageClickListener {
    void onPageClick(int position);
}
