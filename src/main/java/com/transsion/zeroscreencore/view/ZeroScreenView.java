package com.transsion.zeroscreencore.view;

/**
 * The minus-one screen as the cards see it.
 */
public class ZeroScreenView {

    /**
     * The launcher's icon size in px, set by the host; 0 while it is unknown.
     */
    public static int LauncherSize = 0;
}
