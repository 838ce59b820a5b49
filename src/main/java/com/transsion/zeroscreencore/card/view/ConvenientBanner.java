/*
 * A RelativeLayout with a full-size ViewPager and a bottom-centred row of dot ImageViews. setPages
 * builds every page view up front and wraps them in a PagerAdapter, and a tap on a page reports
 * its entry index to the click listener. A main-looper Runnable moves to the next page every
 * turningTime ms, and each page change repaints the dots. Dots exist only while indicator ids are
 * set, and setPages rebuilds them for the new page count with the ids held.
 */
package com.transsion.zeroscreencore.card.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.transsion.zeroscreencore.card.callback.HolderFactory;
import com.transsion.zeroscreencore.card.callback.PageClickListener;
import com.transsion.zeroscreencore.card.callback.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging banner: one page per entry, turning by itself, with one dot per page at the bottom.
 */
public class ConvenientBanner extends RelativeLayout {

    private final Pager pager;
    private final LinearLayout points;
    /**
     * The main looper runs turning on the UI thread whichever thread calls startTurning.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PageClickListener clickListener;
    /**
     * The focused dot, then the others.
     */
    private int[] indicator;
    private boolean canLoop = true;
    private long turningTime;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            // Example with 3 pages on page 2: next is 3, so looping gives 0; without looping 3 is
            // not below 3 and the pager stays where it is.
            if (next >= pageCount() && canLoop) {
                next = 0;
            }
            if (next < pageCount()) {
                pager.setCurrentItem(next);
            }
            // It reposts itself every time, even when no move was made, so turning runs until the
            // callbacks are removed.
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new Pager(context);
        // The pager is added first and the dots second, so they are children 0 and 1.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        points = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(points, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoints();
            }
        });
    }

    /**
     * Makes one page per entry with a new creator from the factory.
     */
    @SuppressWarnings("unchecked")
    public void setPages(HolderFactory factory, List<?> data) {
        final List<View> pages = new ArrayList<View>();
        for (int i = 0; i < data.size(); i++) {
            // The factory must return a ViewHolderCreator or this cast throws; each entry gets its
            // own creator, so createView and updateView act on the same object.
            ViewHolderCreator<Object> creator = (ViewHolderCreator<Object>) factory.createHolder();
            View page = creator.createView(getContext(), data.get(i));
            creator.updateView(getContext(), i, data.get(i));
            // The index is captured per page, and clickListener is read at tap time, so the
            // listener may be set before or after setPages.
            final int index = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != clickListener) {
                        clickListener.onPageClick(index);
                    }
                }
            });
            pages.add(page);
        }
        // Views are kept in the list and only added to or removed from the container, so
        // isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Rebuilds the dots for the new page count; with no ids set, no dots are made.
        setPageIndicator(indicator);
    }

    public void setOnItemClickListener(PageClickListener listener) {
        clickListener = listener;
    }

    /**
     * Moves to the next page every ms milliseconds once there are pages.
     */
    public void startTurning(long ms) {
        turningTime = ms;
        // Removing first keeps repeated calls from stacking several runnables.
        handler.removeCallbacks(turning);
        handler.postDelayed(turning, ms);
    }

    /**
     * Whether the first page follows the last.
     */
    public void setCanLoop(boolean loop) {
        canLoop = loop;
    }

    /**
     * Whether the pages can be swiped.
     */
    public void setManualPageable(boolean pageable) {
        pager.pageable = pageable;
    }

    /**
     * One dot per page: ids[0] for the current page, ids[1] for the others.
     */
    public void setPageIndicator(int[] ids) {
        indicator = ids;
        points.removeAllViews();
        // Null ids or zero pages leave the row empty, and showPoints then has nothing to index.
        for (int i = 0; null != ids && i < pageCount(); i++) {
            points.addView(new ImageView(getContext()));
        }
        showPoints();
    }

    public void setPointViewVisible(boolean visible) {
        points.setVisibility(visible ? VISIBLE : GONE);
    }

    private int pageCount() {
        return null == pager.getAdapter() ? 0 : pager.getAdapter().getCount();
    }

    private void showPoints() {
        for (int i = 0; i < points.getChildCount(); i++) {
            ((ImageView) points.getChildAt(i)).setImageResource(indicator[i == pager.getCurrentItem() ? 0 : 1]);
        }
    }

    /**
     * A ViewPager whose swiping can be turned off.
     */
    private static class Pager extends ViewPager {
        boolean pageable = true;

        Pager(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Refusing both intercept and touch turns swiping off, while the page views still get
            // their own taps.
            return pageable && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return pageable && super.onInterceptTouchEvent(ev);
        }
    }
}
