package com.transsion.zeroscreencore.card.view;

import android.widget.ImageView;

/**
 * Glide target for a card's images: shown in the given ImageView like an icon.
 */
public class ImageLoadTarget extends IconLoadTarget {

    public ImageLoadTarget(ImageView view, int cardPosition) {
        super(view, cardPosition);
    }
}
