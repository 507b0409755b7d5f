/*
 * Pull-down header that shows an arrow frame and hint text chosen from the pull distance, then a
 * progress bar while refreshing, plus a last-refresh time set on inflate and on completion. Child
 * views are bound in onFinishInflate, so it must be inflated from a layout containing those ids.
 * After updating its own views, every SwipeTrigger callback is passed on to the optional
 * mSwipeTrigger given through setSwipeTrigger. onPrepare and onRelease only forward.
 */
package com.valrivio.seller.views.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.utils.TimeUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeRefreshTrigger;
import com.ralrelia.common.views.swipetoloadlayout.SwipeTrigger;
import com.valrivio.seller.R;

public class RefreshHeaderView extends RelativeLayout implements SwipeRefreshTrigger, SwipeTrigger {
	private ImageView mImageArrow;
	private TextView mHintTextView, mHintTimeView;
	private ProgressBar mProgressArrow;
	private SwipeTrigger mSwipeTrigger;
	private int mHeaderHeight;
	/**
	 * Pull distance subtracted before picking an arrow frame, so frames advance only after the
	 * header has moved this far.
	 */
	private int offset;
	private Context mContext;

	public RefreshHeaderView(Context context) {
		this(context, null);
	}

	public RefreshHeaderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RefreshHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.header_height);
		offset = getResources().getDimensionPixelOffset(R.dimen.header_offset);
	}

	/**
	 * set {@link SwipeTrigger}
	 */
	public void setSwipeTrigger(SwipeTrigger swipeTrigger) {
		this.mSwipeTrigger = swipeTrigger;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mHintTextView = (TextView) this.findViewById(R.id.header_hint_text);
		mHintTimeView = (TextView) findViewById(R.id.header_hint_time);
		mImageArrow = (ImageView) this.findViewById(R.id.image_arrow);
		mProgressArrow = (ProgressBar) this.findViewById(R.id.progress_arrow);
		// Filled on inflate so a time shows before the first refresh completes.
		mHintTimeView.setText(TimeUtils.getTime());
	}

	@Override
	public void onRefresh() {
		mImageArrow.setVisibility(View.GONE);
		mProgressArrow.setVisibility(View.VISIBLE);
		mHintTextView.setText(R.string.header_hint_refresh_loading);
	}

	@Override
	public void onPrepare() {
		if (null != mSwipeTrigger) {
			mSwipeTrigger.onPrepare();
		}
	}

	@Override
	public void onMove(int y, boolean isComplete, boolean automatic) {
		if (!isComplete) {
			if (automatic) {
				mImageArrow.setVisibility(View.GONE);
				mProgressArrow.setVisibility(View.VISIBLE);
				mHintTextView.setText(R.string.header_hint_refresh_loading);
			} else {
				mProgressArrow.setVisibility(View.GONE);
				mImageArrow.setVisibility(View.VISIBLE);
				// A y exactly equal to mHeaderHeight matches neither branch and keeps whichever
				// hint was last set.
				if (y > mHeaderHeight) {
					mHintTextView.setText(R.string.header_hint_refresh_ready);

				} else if (y < mHeaderHeight) {
					mHintTextView.setText(R.string.header_hint_refresh_normal);
				}
				// The arrow frame is updated on every manual move, not only when the hint changes.
				setSwipeImageArrow(y);
			}
		}
		if (null != mSwipeTrigger) {
			mSwipeTrigger.onMove(y, isComplete, automatic);
		}
	}

	@Override
	public void onRelease() {
		if (null != mSwipeTrigger) {
			mSwipeTrigger.onRelease();
		}
	}

	@Override
	public void onComplete() {
		// The time text is refreshed on each completion, whether or not a delegate is set.
		mHintTimeView.setText(TimeUtils.getTime());
		if (null != mSwipeTrigger) {
			mSwipeTrigger.onComplete();
		}

	}

	@Override
	public void onReset() {
		mImageArrow.setVisibility(View.GONE);
		mProgressArrow.setVisibility(View.GONE);
		if (null != mSwipeTrigger) {
			mSwipeTrigger.onReset();
		}
	}

	// Picks one of the frames loading_refresh1..11 according to the pull distance
	private void setSwipeImageArrow(int y) {
		// Integer division gives one frame per 11 pixels past the offset; e.g. with offset 0, y =
		// 50 gives 4 and loading_refresh4. Results below 1, including negatives when y is under
		// the offset, clamp to 1, and anything above 11 clamps to 11.
		int index = (y - offset) / 11;
		if (index < 1) {
			index = 1;
		}
		index = index <= 11 ? index : 11;
		// The drawable is looked up by name at runtime in the app's own package.
		mImageArrow.setImageResource(mContext.getResources().getIdentifier("loading_refresh" + index, "drawable", mContext.getPackageName()));
	}
}
