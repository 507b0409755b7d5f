/*
 * ViewPager that turns pages on a timer. startAutoScroll posts scrollTask on a Handler, and each
 * run advances one page and reposts itself while isAutoScroll is set, so stopping must both clear
 * the flag and remove pending posts. Animation speed comes from swapping the ViewPager's private
 * scroller, via reflection, for a DurationScroller that multiplies each requested duration by its
 * factor.
 */
package com.valrivio.seller.views.imagescroll;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 自动轮播的ViewPager：startAutoScroll后每隔interval毫秒翻到下一页，到最后一页后回到第一页
 * (borderAnimation决定回到第一页时是否带动画)，翻页动画时长乘以scrollDurationFactor。
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 1500;
    private boolean borderAnimation = true;
    private boolean isAutoScroll;
    private DurationScroller scroller;
    /**
     * Created with the constructing thread's Looper, so scrollTask always runs on that thread.
     */
    private final Handler handler = new Handler();

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // Checked after each page turn, so a stop that happens during run prevents the repost.
            if (isAutoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        setViewPagerScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewPagerScroller();
    }

    public void startAutoScroll() {
        // Removing first keeps repeated starts from queueing two loops that would turn pages twice
        // per interval.
        handler.removeCallbacks(scrollTask);
        isAutoScroll = true;
        // The first page turn comes one full interval after starting, not at once.
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        // A new interval applies from the next post onward.
        this.interval = interval;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    public void setScrollDurationFactor(double scrollFactor) {
        // scroller stays null if the reflection in setViewPagerScroller failed; the factor is then
        // ignored.
        if (scroller != null) {
            scroller.factor = scrollFactor;
        }
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter or fewer than two pages there is nothing to turn to.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        // With 3 pages on page 2, next is 3, which is past the end, so it returns to 0, animated
        // only if borderAnimation is set.
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            setCurrentItem(0, borderAnimation);
        } else {
            setCurrentItem(next, true);
        }
    }

    private void setViewPagerScroller() {
        try {
            // Reads ViewPager's private mScroller and sInterpolator fields and keeps the same
            // interpolator, so only the duration changes; any failure is printed and the default
            // scroller stays.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new DurationScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class DurationScroller extends Scroller {
        /**
         * 1 keeps the requested duration; 2 doubles it.
         */
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A 600 ms scroll with factor 2.5 runs 1500 ms; the cast truncates any fraction.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
