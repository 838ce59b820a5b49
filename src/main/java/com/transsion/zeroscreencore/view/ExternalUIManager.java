package com.transsion.zeroscreencore.view;

import com.transsion.zeroscreencore.R;

/**
 * The pictures the cards share.
 */
public class ExternalUIManager {

    /**
     * Shown while an icon loads, and in place of one that is missing.
     */
    public static int getDefaultIconResId() {
        return R.drawable.ic_default_icon;
    }
}
