package com.transsion.zeroscreencore.bean;

/**
 * One image of the graphic group card, with the links a tap opens.
 */
public class WidgetGraphicGroupBean {
    private String widget_img_url;
    private String widget_deep_link;
    private String widget_link;

    public String getWidget_img_url() {
        return widget_img_url;
    }

    public String getWidget_deep_link() {
        return widget_deep_link;
    }

    public String getWidget_link() {
        return widget_link;
    }
}
