/*
 * Drives SwipeToLoadLayout under Robolectric and checks two behaviours. A long downward drag
 * should call the refresh listener once, and programmatic load-more should call its listener only
 * when it changes into the loading state while load-more is enabled. Before each test, setUp adds
 * a header, a target and a footer child, finishes inflation, wires counting listeners and lays the
 * layout out at 480 by 800. The tests then feed touches or setter calls and read the counters
 * refreshes and loads.
 */
package com.ralrelia.common.views.swipetoloadlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrelia.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeToLoadLayoutTest {

    private SwipeToLoadLayout layout;
    /**
     * Counts onRefresh and onLoadMore calls. JUnit makes a new instance for each test, so both
     * counters start at zero.
     */
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        layout = new SwipeToLoadLayout(RuntimeEnvironment.getApplication());
        // Children are looked up by these ids, so onFinishInflate must run after all three are
        // added. The header and footer are 100 px tall and the target fills the layout.
        addChild(R.id.swipe_refresh_header, 100);
        addChild(R.id.swipe_target, ViewGroup.LayoutParams.MATCH_PARENT);
        addChild(R.id.swipe_load_more_footer, 100);
        layout.onFinishInflate(); // what inflating the layout does
        // Zero completion delays, so the state checks right after setRefreshing(false) and
        // setLoadingMore(false) do not depend on a delay elapsing.
        layout.setRefreshCompleteDelayDuration(0);
        layout.setLoadMoreCompleteDelayDuration(0);
        layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        // A real measure and layout at a fixed 480 by 800 px, so touch handling sees children that
        // already have positions and sizes.
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    private void addChild(int id, int height) {
        View child = new FrameLayout(layout.getContext());
        child.setId(id);
        layout.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 100 and meta state at 0, so only y varies between calls. The event comes
        // from the MotionEvent pool, so it is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullingDownPastTheHeaderRefreshesUntilStopped() {
        // DOWN at y 100, then moves to 150 and 400. That is a 300 px drag, three times the 100 px
        // header height, released at 400.
        touch(MotionEvent.ACTION_DOWN, 100);
        touch(MotionEvent.ACTION_MOVE, 150);
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);

        assertEquals(1, refreshes);
        assertTrue(layout.isRefreshing());

        layout.setRefreshing(false);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void loadingMoreCallsItsListenerOnceWhileRunningAndNotWhenDisabled() {
        // The second true, sent while already loading, must not call the listener again. Only a
        // false followed by a true counts as a new load.
        layout.setLoadingMore(true);
        layout.setLoadingMore(true);
        assertEquals(1, loads);

        layout.setLoadingMore(false);
        layout.setLoadingMore(true);
        assertEquals(2, loads);

        layout.setLoadingMore(false);
        // With load-more disabled, setting true leaves loads at 2. None of these load calls may
        // reach onRefresh.
        layout.setLoadMoreEnabled(false);
        layout.setLoadingMore(true);
        assertEquals(2, loads);
        assertEquals(0, refreshes);
    }
}
