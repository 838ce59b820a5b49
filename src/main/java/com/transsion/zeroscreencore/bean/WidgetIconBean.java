package com.transsion.zeroscreencore.bean;

/**
 * One icon of the icon card, with its title.
 */
public class WidgetIconBean extends WidgetGraphicGroupBean {
    private String widget_main_desc;

    public String getWidget_main_desc() {
        return widget_main_desc;
    }
}
