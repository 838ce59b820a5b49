/*
 * Robolectric tests of the banner: BannerCardHolder binding JSON entries into the component_banner
 * layout, and BannerHolder with pages set on it directly. They check page and dot counts, which
 * dot is focused, turning timed on the main looper's clock, wrapping back to the first page,
 * swiping, the link a tap opens, and that malformed JSON leaves the shown pages in place.
 */
package com.transsion.zeroscreencore;

import static com.transsion.zeroscreencore.Cards.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.transsion.zeroscreencore.bean.WidgetBannerBean;
import com.transsion.zeroscreencore.card.list.BannerCardHolder;
import com.transsion.zeroscreencore.card.list.BannerHolder;
import com.transsion.zeroscreencore.card.list.BannerItemHolder;
import com.transsion.zeroscreencore.card.view.ConvenientBanner;
import com.transsion.zeroscreencore.utils.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private BannerCardHolder holder;

    private ConvenientBanner bannerCard(String json) {
        // The card is laid out before binding and the banner after it, so the pager has a size for
        // its pages and for swiping.
        View card = layout(inflate(R.layout.component_banner));
        holder = new BannerCardHolder(app(), card, 0, "feed");
        holder.bindCard(json, 0, card(1, 0));
        return layout((ConvenientBanner) card.findViewById(R.id.component_banner));
    }

    private static ViewPager pager(ConvenientBanner banner) {
        // The indexes follow the order in which ConvenientBanner adds its children: pager first,
        // then dots.
        return (ViewPager) banner.getChildAt(0);
    }

    private static LinearLayout dots(ConvenientBanner banner) {
        return (LinearLayout) banner.getChildAt(1);
    }

    /**
     * The page whose dot is the focused one.
     */
    private static int focusedDot(ConvenientBanner banner) {
        // Asserts that every dot shows one of the two images and that at most one is focused; -1
        // means none is.
        int focused = -1;
        for (int i = 0; i < dots(banner).getChildCount(); i++) {
            ImageView dot = (ImageView) dots(banner).getChildAt(i);
            int image = shadowOf(dot.getDrawable()).getCreatedFromResId();
            assertTrue(image == R.mipmap.ic_page_indicator_focused || image == R.mipmap.ic_page_indicator);
            if (image == R.mipmap.ic_page_indicator_focused) {
                assertEquals(-1, focused);
                focused = i;
            }
        }
        return focused;
    }

    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        int width = view.getWidth();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.9f, 50, 0));
        // Eight moves of a tenth of the width over 100 ms take the finger from 90% to 10% of the
        // width.
        for (int step = 1; step <= 8; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * step, MotionEvent.ACTION_MOVE, width * (0.9f - 0.1f * step), 50, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, width * 0.1f, 50, 0));
    }

    @Test
    public void threePagesTurnEvery4000MsLoopSwipeShowDotsAndOpenTheTappedPage() {
        ConvenientBanner banner = bannerCard(items(3));
        ViewPager pager = pager(banner);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, dots(banner).getVisibility());
        assertEquals(3, dots(banner).getChildCount());
        assertEquals(0, focusedDot(banner));

        pager.getChildAt(1).performClick();
        assertEquals("https://example.com/1", started());

        // Nothing moves at 3999 ms; the next millisecond reaches the 4000 ms turn. From page 2 the
        // next turn wraps to 0.
        ShadowLooper.idleMainLooper(3999, MILLISECONDS);
        assertEquals(0, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, focusedDot(banner));
        ShadowLooper.idleMainLooper(4000, MILLISECONDS);
        assertEquals(2, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(4000, MILLISECONDS);
        assertEquals(0, pager.getCurrentItem());

        // A swipe from page 0 lands on page 1, and the dots follow.
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, focusedDot(banner));

        PagerAdapter shown = pager.getAdapter();
        // Truncated JSON: the same adapter object and current page show that the bind left the
        // banner untouched.
        holder.bindCard("[{\"widget_link\":", 0, card(1, 0));
        assertSame(shown, pager.getAdapter());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void onePageHasNoDotsAndNoSwiping() {
        // With one page the dots are hidden and touch is refused, yet a tap still opens entry 0's
        // link.
        ConvenientBanner banner = bannerCard(items(1));
        ViewPager pager = pager(banner);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(View.GONE, dots(banner).getVisibility());
        long t = SystemClock.uptimeMillis();
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 50, 0)));
        pager.getChildAt(0).performClick();
        assertEquals("https://example.com/0", started());
    }

    @Test
    public void bannerRowFindsItsBannerAndShowsThePagesSetOnIt() {
        BannerHolder row = new BannerHolder(inflate(R.layout.banner));
        // The lambda serves as the HolderFactory, giving each of the two parsed entries its own
        // BannerItemHolder.
        row.banner.setPages(() -> new BannerItemHolder(0), JsonUtil.parseJsonStrToList(items(2), WidgetBannerBean.class));
        ViewPager pager = pager(layout(row.banner));
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(pager.getChildAt(0).findViewById(R.id.push_banner_large_icon));
    }
}
