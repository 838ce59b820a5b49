package com.transsion.zeroscreencore.card.view;

import android.widget.ImageView;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

/**
 * Glide target that shows the placeholder, then the loaded icon, in the given ImageView.
 */
public class IconLoadTarget extends GlideDrawableImageViewTarget {

    /**
     * cardPosition is the position of the card that shows the icon; showing it needs only the view.
     */
    public IconLoadTarget(ImageView view, int cardPosition) {
        super(view);
    }
}
