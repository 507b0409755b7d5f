/*
 * Stretches a header when the user drags down while the scroll view is at the top.
 * onInterceptTouchEvent and onTouchEvent turn the finger's downward travel into a negative scroll
 * offset through setT. setT also posts that offset to a Handler, which grows the header and its
 * first child past their laid-out height, range. On release, an ObjectAnimator drives setT back to
 * 0. Every scroll change, including the negative offsets, is passed on to the OnPullZoomListener.
 */
package com.valrivio.seller.ui.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.valrivio.seller.R;

/**
 * 下拉拉伸ZoomView
 **/
public class PullToZoomView extends ScrollView {
    /**
     * Y of the last ACTION_DOWN, or of the last move made while the view was not at the top;
     * deltaY is measured from it.
     */
    private float lastY = -1;
    /**
     * Downward travel since lastY. ACTION_UP starts a spring-back only when this is non-zero.
     */
    private float deltaY = -1;
    /**
     * Divisor that damps the pull: the header grows by one pixel for every three pixels of finger
     * travel.
     */
    private final int pullDistance = 3;
    /**
     * Header height captured after the first layout; pull offsets are added to this base.
     */
    private int range;
    private OnPullZoomListener mOnPullZoomListener;
    private ViewGroup mHeader;
    private View mHeaderChild;
    private ObjectAnimator oa;

    /**
     * The no-argument Handler runs on the thread that created the view. Because t is negative,
     * range - t makes both heights larger: range 300 and t -30 give 330.
     */
    private Handler mAnimatePullHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int tempPullDistance = msg.arg1;
            //同时改变这两个控件的高度
            mHeader.getLayoutParams().height = range - tempPullDistance;
            mHeaderChild.getLayoutParams().height = range - tempPullDistance;
            //调用requestLayout，使其生效
            mHeaderChild.requestLayout();
        }
    };

    private void animatePull(int temdelta) {
        Message message = mAnimatePullHandler.obtainMessage();
        message.arg1 = temdelta;
        mAnimatePullHandler.sendMessage(message);
    }

    public PullToZoomView(Context context) {
        super(context);
    }

    public PullToZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 控件初始化
     */
    private void initView() {
        //获取header
        mHeader = (ViewGroup) findViewById(R.id.ll_viewpager_header);
        //header的子控件
        mHeaderChild = mHeader.getChildAt(0);
        //动态获取header高度
        mHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first, so the height is captured only once, from the
                // unstretched layout.
                mHeader.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                range = mHeader.getHeight();
                // Pinning the height to a fixed value lets later height changes be set relative to
                // range.
                mHeader.getLayoutParams().height = range;
            }
        });
        // Turns off the platform overscroll effect, so the header stretch is the only feedback at
        // the top edge.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private void reset() {
        // An ACTION_UP that arrives during a running spring-back does not restart it.
        if (oa != null && oa.isRunning()) {
            return;
        }
        // 回弹动画
        oa = ObjectAnimator.ofInt(this, "t", (int) -deltaY / pullDistance, 0);
        oa.setDuration(250);
        oa.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here because a child may consume ACTION_DOWN, so onTouchEvent cannot be
                // relied on to see it.
                lastY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnPullZoomListener(OnPullZoomListener onPullZoomListener) {
        this.mOnPullZoomListener = onPullZoomListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                //只有滚动到顶部时才允许下拉
                if (getScrollY() != 0) {
                    // Re-anchoring lastY stops the pull from jumping by the distance already
                    // scrolled once the view gets back to the top.
                    deltaY = 0;
                    lastY = ev.getY();
                    break;
                }
                deltaY = ev.getY() - lastY;
                if (deltaY > 0) {
                    setT((int) -deltaY / pullDistance);
                    // Consuming the move stops ScrollView from also scrolling for it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                //scroll回弹后需要同步修改高度
                if (getScrollY() < range && deltaY != 0) {
                    reset();// 回弹效果
                }
                // Cleared so the next gesture starts with no pull.
                deltaY = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setT(int t) {
        scrollTo(0, t);
        // Only negative offsets resize the header. An offset of 0 scrolls to the top without
        // posting a height change.
        if (t < 0)
            animatePull(t);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is called without a null check, so one has to be set before the view first
        // scrolls.
        mOnPullZoomListener.onPull(t);
    }

    public interface OnPullZoomListener {
        void onPull(int scrollY);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }
}
