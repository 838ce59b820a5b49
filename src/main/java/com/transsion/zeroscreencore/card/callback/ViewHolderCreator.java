package com.transsion.zeroscreencore.card.callback;

import android.content.Context;
import android.view.View;

/**
 * Builds one banner page's view, then fills it with the page's entry.
 */
public interface ViewHolderCreator<T> {
    View createView(Context context, T data);

    void updateView(Context context, int position, T data);
}
