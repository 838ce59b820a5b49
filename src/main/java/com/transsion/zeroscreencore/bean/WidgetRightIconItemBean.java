package com.transsion.zeroscreencore.bean;

/**
 * One row of the right icon-text list: title and second line, icon on the right.
 */
public class WidgetRightIconItemBean extends WidgetIconTextBean {
}
