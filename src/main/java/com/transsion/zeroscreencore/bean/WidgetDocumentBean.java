package com.transsion.zeroscreencore.bean;

/**
 * The document card's text, its colour ("#RRGGBB"), its alignment (1 centre, 2 start, 3 end)
 * and the links a tap opens.
 */
public class WidgetDocumentBean {
    private String widget_main_desc;
    private String widget_color;
    private int widget_align;
    private String widget_deep_link;
    private String widget_link;

    public String getWidget_main_desc() {
        return widget_main_desc;
    }

    public String getWidget_color() {
        return widget_color;
    }

    public int getWidget_align() {
        return widget_align;
    }

    public String getWidget_deep_link() {
        return widget_deep_link;
    }

    public String getWidget_link() {
        return widget_link;
    }
}
