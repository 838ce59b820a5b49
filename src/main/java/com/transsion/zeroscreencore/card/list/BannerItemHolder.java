/*
 * Creates and fills one banner page. createView inflates component_type_banner_item and keeps its
 * container and image view in fields, and updateView later loads the page's image into that same
 * image view. updateView therefore relies on createView having run first on this instance.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.WidgetBannerBean;
import com.transsion.zeroscreencore.card.callback.ViewHolderCreator;
import com.transsion.zeroscreencore.card.view.IconLoadTarget;
import com.transsion.zeroscreencore.view.ExternalUIManager;

public class BannerItemHolder implements ViewHolderCreator<Object> {
    LinearLayout container;
    ImageView iconView;
    private int position = -1;
    public BannerItemHolder(int pt){
        position = pt;
    }
    @Override
    public View createView(Context context, Object obj) {
        // Objects other than WidgetBannerBean get no new view; the method returns container as it
        // stands, which is null on a fresh instance.
        if (obj instanceof WidgetBannerBean) {
            WidgetBannerBean b = (WidgetBannerBean)obj;
            if(null == b){
                return container;
            }
            container = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.component_type_banner_item, null, false);
            iconView = container.findViewById(R.id.push_banner_large_icon);

        }
        return container;
    }


    @Override
    public void updateView(Context context, int position, Object obj) {
        if (obj instanceof WidgetBannerBean) {
            WidgetBannerBean b = (WidgetBannerBean)obj;
            // The load target gets the position given to the constructor, not the position
            // parameter. Glide uses the application context, so the request is not tied to an
            // activity's lifecycle.
            Glide.with(context.getApplicationContext()).load(b.getWidget_img_url()).placeholder(ExternalUIManager.getDefaultIconResId()).into(new IconLoadTarget(iconView, this.position));
        }
    }
}
