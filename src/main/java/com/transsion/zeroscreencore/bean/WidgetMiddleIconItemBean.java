package com.transsion.zeroscreencore.bean;

/**
 * One entry of the top icon-text grid: icon above, title and second line below.
 */
public class WidgetMiddleIconItemBean extends WidgetIconTextBean {
}
