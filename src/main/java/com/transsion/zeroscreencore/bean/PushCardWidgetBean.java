package com.transsion.zeroscreencore.bean;

/**
 * The card as the host hands it in: its widget id and whether its icons take the launcher's size.
 */
public class PushCardWidgetBean {
    private int widget_id;
    /**
     * 1: icons take the launcher's icon size.
     */
    private int widget_use_launcher;

    public int getWidget_id() {
        return widget_id;
    }

    public int getWidget_use_launcher() {
        return widget_use_launcher;
    }
}
