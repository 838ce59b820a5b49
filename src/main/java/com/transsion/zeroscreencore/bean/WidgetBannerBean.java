package com.transsion.zeroscreencore.bean;

/**
 * One banner page: its image and the links a tap opens.
 */
public class WidgetBannerBean extends WidgetGraphicGroupBean {
}
