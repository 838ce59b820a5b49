/*
 * A plain RecyclerView holder that only looks up the ConvenientBanner with id banner, so the
 * adapter can configure it; it binds nothing itself.
 */
package com.transsion.zeroscreencore.card.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.card.view.ConvenientBanner;

public class BannerHolder extends RecyclerView.ViewHolder{

    public ConvenientBanner banner;
    public BannerHolder(View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.banner);
    }
}
