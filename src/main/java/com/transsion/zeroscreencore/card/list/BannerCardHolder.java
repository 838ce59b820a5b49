/*
 * Shows a card holding a ConvenientBanner of images parsed from the card's JSON; tapping a page
 * opens that page's links through Util.startActivity. bindData chooses from the page count whether
 * the banner turns, loops and shows indicator dots. setupBanner then hands the pages to the banner
 * with a BannerItemHolder factory and a click handler. Exceptions from parsing or setup are
 * printed and swallowed, leaving the banner as it was.
 */
package com.transsion.zeroscreencore.card.list;

import android.content.Context;
import android.view.View;

import com.transsion.zeroscreencore.R;
import com.transsion.zeroscreencore.bean.PushCardWidgetBean;
import com.transsion.zeroscreencore.bean.WidgetBannerBean;
import com.transsion.zeroscreencore.card.callback.HolderFactory;
import com.transsion.zeroscreencore.card.callback.PageClickListener;
import com.transsion.zeroscreencore.card.view.ConvenientBanner;
import com.transsion.zeroscreencore.utils.JsonUtil;
import com.transsion.zeroscreencore.utils.Util;

import java.util.List;

public class BannerCardHolder extends BaseCardHolder {
    private ConvenientBanner banner;
    /**
     * Pages from the latest bindData; the click handler reads this field at click time, so it
     * indexes the current list.
     */
    private List<WidgetBannerBean> beans;

    public BannerCardHolder(Context context, View itemView, int pt, String src) {
        super(context, itemView, pt, src);
        banner = itemView.findViewById(R.id.component_banner);
    }

    @Override
    public void bindData(String jsonData, PushCardWidgetBean b) {
        try {
            beans = JsonUtil.parseJsonStrToList(jsonData, WidgetBannerBean.class);
            // Two or more pages start turning with 4000 passed to startTurning and allow swiping,
            // looping and dots drawn from the focused and unfocused indicator images. With one
            // page or none, manual paging, looping and the dots are switched off.
            if (null != beans && beans.size() > 1) {
                banner.startTurning(4000);
                banner.setManualPageable(true);
                banner.setCanLoop(true);
                banner.setPointViewVisible(true);
                banner.setPageIndicator(new int[]{R.mipmap.ic_page_indicator_focused, R.mipmap.ic_page_indicator});
            } else {
                banner.setManualPageable(false);
                banner.setCanLoop(false);
                banner.setPointViewVisible(false);
            }
            setupBanner(banner, beans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupBanner(ConvenientBanner b, List<WidgetBannerBean> pages) {
        // A null or empty list skips setPages and the click handler, so the banner keeps whatever
        // it was given before.
        if (null != pages && pages.size() > 0) {
            b.setPages(new HolderFactory() {
                @Override
                public Object createHolder() {
                    // A new BannerItemHolder is created for each page, because each holder keeps
                    // the one view its createView inflated.
                    return new BannerItemHolder(position);
                }
            }, pages);
            b.setOnItemClickListener(new PageClickListener() {
                @Override
                public void onPageClick(int position) {
                    // position is the tapped page's index in beans; both widget_deep_link and
                    // widget_link of that page go to Util.startActivity.
                    String link = beans.get(position).getWidget_deep_link();
                    Util.startActivity(context, link, beans.get(position).getWidget_link());
                }
            });
        }
    }
}
