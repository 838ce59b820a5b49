package com.transsion.zeroscreencore.bean;

/**
 * An icon with a title and a second line.
 */
public class WidgetIconTextBean extends WidgetIconBean {
    private String widget_desc;

    public String getWidget_desc() {
        return widget_desc;
    }
}
