/*
 * Acts as the pull-to-refresh header for SwipeToLoadLayout, driving a hint label, a last-refresh
 * time label, a frame-by-frame arrow image and a progress bar from the layout's callbacks. Views
 * are looked up in onFinishInflate, so it must be inflated from XML with those child ids before
 * any callback arrives. While dragging, onMove switches the hint at the header height and picks an
 * arrow frame from the distance; onRefresh and automatic moves show the spinner, and onReset hides
 * both. Every callback except onRefresh is also forwarded to an optional extra SwipeTrigger.
 */
package com.valrivio.seller.ui.views.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.R;
import com.ralrelia.common.utils.TimeUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeRefreshTrigger;
import com.ralrelia.common.views.swipetoloadlayout.SwipeTrigger;

public class RefreshHeaderView extends RelativeLayout implements SwipeRefreshTrigger, SwipeTrigger {
    /**
     * Pull distance in pixels at which the hint switches to the ready text.
     */
    private int mHeaderHeight;
    private TextView mHintTextView;
    private TextView mHintTimeView;
    // 下拉图片
    private ImageView mImageArrow;
    private int offset;
    private Context mContext;

    private ProgressBar mProgressArrow;
    /**
     * Optional extra listener; may stay null.
     */
    private SwipeTrigger mSwipeTrigger;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mHeaderHeight = (int) getResources().getDimensionPixelOffset(R.dimen.header_height);
        // offset subtracted from the pull distance before picking an arrow frame
        offset = getResources().getDimensionPixelOffset(2131165284);
    }

    /**
     * 设置图片的滑动
     */
    private void setSwipeImageArrow(int y) {
        // Maps the pull distance to a frame number from 1 to 11, one frame per 11 pixels past
        // offset. With offset 20, y 75 gives 55 / 11 = 5, loading_refresh5; y 10 gives 0, raised
        // to 1; y 200 gives 16, capped at 11.
        int index = (y - offset) / 11;
        if (index < 1) {
            index = 1;
        }
        int temp = index;
        if (temp > 11) {
            temp = 11;
        }
        mImageArrow.setImageResource(mContext.getResources().getIdentifier("loading_refresh" + temp, "drawable", mContext.getPackageName()));
    }

    @Override
    public void onComplete() {
        // Stamps the time label with TimeUtils.getTime() when a refresh finishes.
        mHintTimeView.setText(TimeUtils.getTime());
        if (null != mSwipeTrigger) {
            mSwipeTrigger.onComplete();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHintTextView = (TextView) findViewById(R.id.refresh_hint);
        mHintTimeView = (TextView) findViewById(R.id.refresh_time);
        mImageArrow = (ImageView) findViewById(R.id.refresh_img);
        mProgressArrow = (ProgressBar) findViewById(R.id.refresh_progress);
        mHintTimeView.setText(TimeUtils.getTime());
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        // Once isComplete is true the views are left as they are and only the forwarding below
        // runs.
        if (!isComplete) {
            // An automatic refresh shows the spinner straight away, with no arrow frames.
            if (automatic) {
                mImageArrow.setVisibility(View.GONE);
                mProgressArrow.setVisibility(View.VISIBLE);
                mHintTextView.setText(R.string.header_hint_refresh_loading);
            } else {
                mProgressArrow.setVisibility(View.GONE);
                mImageArrow.setVisibility(View.VISIBLE);
                // At exactly mHeaderHeight neither branch runs, so the previous hint stays.
                if (yScrolled > mHeaderHeight) {
                    mHintTextView.setText(R.string.header_hint_refresh_ready);
                } else if (yScrolled < mHeaderHeight) {
                    mHintTextView.setText(R.string.header_hint_refresh_normal);
                }
                setSwipeImageArrow(yScrolled);
            }
        }
        if (null != mSwipeTrigger) {
            mSwipeTrigger.onMove(yScrolled, isComplete, automatic);
        }
    }

    @Override
    public void onPrepare() {
        if (null != mSwipeTrigger) {
            mSwipeTrigger.onPrepare();
        }
    }

    @Override
    public void onRefresh() {
        mImageArrow.setVisibility(View.GONE);
        mProgressArrow.setVisibility(View.VISIBLE);
        mHintTextView.setText(R.string.header_hint_refresh_loading);
    }

    @Override
    public void onRelease() {
        if (null != mSwipeTrigger) {
            mSwipeTrigger.onRelease();
        }
    }

    @Override
    public void onReset() {
        // Both indicators are hidden, so the next onMove or onRefresh decides which one reappears.
        mImageArrow.setVisibility(View.GONE);
        mProgressArrow.setVisibility(View.GONE);
        if (null != mSwipeTrigger) {
            mSwipeTrigger.onReset();
        }
    }

    public void setSwipeTrigger(SwipeTrigger swipeTrigger) {
        mSwipeTrigger = swipeTrigger;
    }
}
