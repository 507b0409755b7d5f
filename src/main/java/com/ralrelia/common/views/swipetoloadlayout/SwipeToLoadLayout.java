/*
 * Implements pull-to-refresh and pull-to-load-more. It places the header just above the target and
 * the footer just below it, and shifts all three by mOffset on each layout pass. Every move goes
 * through moveTo, which stores the offset, tells the header or footer, and requests a layout.
 * mStatus drives a state machine. A drag past the touch slop, made where the target cannot scroll
 * further, enters a swiping state. Releasing far enough, or a call to setRefreshing or
 * setLoadingMore, enters refreshing or loading more. resetLater brings it back to default. Both
 * starts require the default state, so a refresh and a load never run together.
 */
package com.ralrelia.common.views.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ralrelia.common.R;

/**
 * Hosts a refresh header (id swipe_refresh_header), a target (swipe_target) and a load-more footer
 * (swipe_load_more_footer). Pulling the target down past the header's height starts a refresh,
 * pulling it up past the footer's height starts loading more; either can also be started and
 * stopped in code with {@link #setRefreshing} and {@link #setLoadingMore}. The header and footer
 * hear each stage when they implement {@link SwipeTrigger} and {@link SwipeRefreshTrigger} /
 * {@link SwipeLoadMoreTrigger}.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final String TAG = "SwipeToLoadLayout";
    /**
     * States of mStatus; swiping means a finger is pulling, while refreshing and loading more mean
     * the work has started and is held until code ends it.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 3;
    private static final int STATUS_LOADING_MORE = 4;
    /** Half of the finger's travel moves the target. */
    private static final float DRAG_RATE = 0.5f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mDebug;
    /**
     * Default delay of 300 ms before the target moves back after completion.
     */
    private int mRefreshCompleteDelayDuration = 300;
    private int mLoadMoreCompleteDelayDuration = 300;
    private int mStatus = STATUS_DEFAULT;
    /** How far the target is moved down (positive) or up (negative), in pixels. */
    private int mOffset;
    /**
     * Y at ACTION_DOWN; drag distances are always measured from here, not step by step.
     */
    private float mDownY;
    /**
     * Minimum finger travel before a drag counts as a swipe, so taps and small jitters still reach
     * the target.
     */
    private final int mTouchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are found by id once inflation ends; the header and footer may be absent, which
        // the instanceof checks and the offset helpers tolerate.
        mHeaderView = findViewById(R.id.swipe_refresh_header);
        mTargetView = findViewById(R.id.swipe_target);
        mFooterView = findViewById(R.id.swipe_load_more_footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /** Logs each change of state when on. */
    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    /** Milliseconds the header stays in its completed state after setRefreshing(false). */
    public void setRefreshCompleteDelayDuration(int duration) {
        mRefreshCompleteDelayDuration = duration;
    }

    /** Milliseconds the footer stays in its completed state after setLoadingMore(false). */
    public void setLoadMoreCompleteDelayDuration(int duration) {
        mLoadMoreCompleteDelayDuration = duration;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    /**
     * true shows the header and calls the refresh listener (unless refreshing is disabled or a
     * refresh or load is already running); false completes a running refresh and moves the target
     * back.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Only starts from the default state, so a repeat call while refreshing or loading
            // more does nothing.
            if (mRefreshEnabled && mStatus == STATUS_DEFAULT) {
                if (mHeaderView instanceof SwipeTrigger) {
                    ((SwipeTrigger) mHeaderView).onPrepare();
                }
                // Runs while the status is still default, so moveTo picks the header because the
                // offset is positive; true for automatic marks a move made by code, not by a
                // finger.
                moveTo(refreshOffset(), false, true);
                startRefresh();
            }
        } else if (mStatus == STATUS_REFRESHING) {
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onComplete();
            }
            // onComplete comes first, so the header can show its finished state for the delay
            // before the target moves back.
            resetLater(mHeaderView, mRefreshCompleteDelayDuration);
        }
    }

    /**
     * true shows the footer and calls the load-more listener (unless loading more is disabled or
     * a refresh or load is already running); false completes a running load and moves the target
     * back.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mLoadMoreEnabled && mStatus == STATUS_DEFAULT) {
                if (mFooterView instanceof SwipeTrigger) {
                    ((SwipeTrigger) mFooterView).onPrepare();
                }
                // A negative offset moves the target up to reveal the footer; with the status
                // still default, moveTo picks the footer.
                moveTo(-loadMoreOffset(), false, true);
                startLoadMore();
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onComplete();
            }
            // Same completion order as refreshing: the footer's onComplete runs, then the target
            // moves back after the delay.
            resetLater(mFooterView, mLoadMoreCompleteDelayDuration);
        }
    }

    private void startRefresh() {
        // The status changes before any callback, so isRefreshing() is already true inside the
        // header's and the listener's onRefresh.
        setStatus(STATUS_REFRESHING);
        if (mHeaderView instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // The status changes before the footer's and the listener's callbacks, as in startRefresh.
        setStatus(STATUS_LOADING_MORE);
        if (mFooterView instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Moves the target back, returns to default and calls onReset. With a delay of zero or less it
     * runs at once on the calling thread; otherwise it is posted to run later.
     */
    private void resetLater(final View trigger, int delay) {
        Runnable reset = new Runnable() {
            @Override
            public void run() {
                // Moves back before the status changes: offset 0 alone would pick the footer, but
                // the still-set refreshing status keeps the header as the one told.
                moveTo(0, true, false);
                setStatus(STATUS_DEFAULT);
                if (trigger instanceof SwipeTrigger) {
                    ((SwipeTrigger) trigger).onReset();
                }
            }
        };
        if (delay > 0) {
            postDelayed(reset, delay);
        } else {
            reset.run();
        }
    }

    /**
     * The only writer of mStatus, so the debug log sees every transition.
     */
    private void setStatus(int status) {
        if (mDebug) {
            Log.d(TAG, "status " + mStatus + " -> " + status);
        }
        mStatus = status;
    }

    private int refreshOffset() {
        // Pull distance that triggers a refresh: the header's measured height, or the 64 dp
        // default when there is no header or it is not yet measured.
        return mHeaderView != null && mHeaderView.getMeasuredHeight() > 0
                ? mHeaderView.getMeasuredHeight() : defaultOffset();
    }

    private int loadMoreOffset() {
        // Same rule as refreshOffset, using the footer's height.
        return mFooterView != null && mFooterView.getMeasuredHeight() > 0
                ? mFooterView.getMeasuredHeight() : defaultOffset();
    }

    private int defaultOffset() {
        // Converts 64 dp to pixels, truncated by the int cast: density 1.5 gives 96, density 2
        // gives 128.
        return (int) (64 * getResources().getDisplayMetrics().density);
    }

    /** Moves the target and tells the header (offset > 0) or the footer (offset < 0). */
    private void moveTo(int offset, boolean isComplete, boolean automatic) {
        // The offset is stored before the trigger is told, and onLayout applies it after
        // requestLayout.
        mOffset = offset;
        // A positive offset, or any offset while pulling or refreshing from the top, goes to the
        // header; everything else, including offset 0 while idle, goes to the footer.
        View trigger = offset > 0 || mStatus == STATUS_SWIPING_TO_REFRESH || mStatus == STATUS_REFRESHING
                ? mHeaderView : mFooterView;
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onMove(offset, isComplete, automatic);
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a target there is nothing to pull, so touches pass through untouched.
        if (!isEnabled() || mTargetView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here as well as in onTouchEvent, because the target usually consumes
                // the down and this method sees it first.
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true once a swipe starts takes the rest of the gesture from the
                // target; later events arrive in onTouchEvent.
                return startSwipe(ev.getY() - mDownY);
            default:
                break;
        }
        return false;
    }

    private boolean startSwipe(float dy) {
        // A swipe cannot begin while one is running or while a refresh or load is held.
        if (mStatus != STATUS_DEFAULT) {
            return false;
        }
        View trigger = null;
        // canScrollVertically(-1) being false means the target is at its top, so a downward drag
        // beyond the slop becomes a refresh pull.
        if (dy > mTouchSlop && mRefreshEnabled && !mTargetView.canScrollVertically(-1)) {
            setStatus(STATUS_SWIPING_TO_REFRESH);
            trigger = mHeaderView;
        } else if (dy < -mTouchSlop && mLoadMoreEnabled && !mTargetView.canScrollVertically(1)) {
            setStatus(STATUS_SWIPING_TO_LOAD_MORE);
            trigger = mFooterView;
        } else {
            return false;
        }
        // onPrepare fires once per swipe, before the first onMove.
        if (trigger instanceof SwipeTrigger) {
            ((SwipeTrigger) trigger).onPrepare();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down; returning true keeps the gesture coming
                // here.
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mStatus == STATUS_DEFAULT) {
                    // Lets a swipe start here when interception did not start it, for example when
                    // no child consumed the gesture.
                    startSwipe(dy);
                }
                if (mStatus == STATUS_SWIPING_TO_REFRESH) {
                    // With DRAG_RATE 0.5, a 200 px finger drag moves the target 100 px; clamping
                    // at 0 means dragging back past the start never turns a refresh pull into a
                    // footer pull.
                    moveTo(Math.max(0, (int) (dy * DRAG_RATE)), false, false);
                } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
                    // Mirror of the refresh case: the offset stays at 0 or below.
                    moveTo(Math.min(0, (int) (dy * DRAG_RATE)), false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel is treated like lifting the finger, so an interrupted pull still ends
                // with a refresh or a move back.
                release();
                return true;
            default:
                return true;
        }
    }

    /** On lifting the finger: start the refresh or load if pulled far enough, else move back. */
    private void release() {
        if (mStatus == STATUS_SWIPING_TO_REFRESH) {
            if (mHeaderView instanceof SwipeTrigger) {
                ((SwipeTrigger) mHeaderView).onRelease();
            }
            // Pulled far enough if the offset reached the header's height. With a 120 px header
            // that takes 240 px of finger travel; the target then snaps to exactly 120 px while
            // the refresh runs.
            if (mOffset >= refreshOffset()) {
                moveTo(refreshOffset(), false, false);
                startRefresh();
            } else {
                // A short pull moves straight back with no delay and no onComplete, going directly
                // to onReset.
                resetLater(mHeaderView, 0);
            }
        } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
            if (mFooterView instanceof SwipeTrigger) {
                ((SwipeTrigger) mFooterView).onRelease();
            }
            // The footer offset is negative, so its size is compared with the trigger height.
            if (-mOffset >= loadMoreOffset()) {
                moveTo(-loadMoreOffset(), false, false);
                startLoadMore();
            } else {
                resetLater(mFooterView, 0);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout takes whatever size its parent offers, ignoring its children's sizes.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mTargetView) {
                // The target is sized exactly to the padded area, while the header and footer are
                // measured from their own layout params.
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null) {
            // The header's bottom edge sits on the target's top edge, so at offset 0 it lies fully
            // above the padded area and shows only as the offset grows.
            mHeaderView.layout(left, top + mOffset - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), top + mOffset);
        }
        if (mTargetView != null) {
            mTargetView.layout(left, top + mOffset, left + mTargetView.getMeasuredWidth(),
                    top + mOffset + mTargetView.getMeasuredHeight());
        }
        if (mFooterView != null) {
            // b - t is the layout's height, so the footer starts at the bottom padding edge: with
            // height 1000, no padding and offset -120, its top is 880.
            int footerTop = b - t - getPaddingBottom() + mOffset;
            mFooterView.layout(left, footerTop, left + mFooterView.getMeasuredWidth(),
                    footerTop + mFooterView.getMeasuredHeight());
        }
    }
}
