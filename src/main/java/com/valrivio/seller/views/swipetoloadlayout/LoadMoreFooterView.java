/*
 * Pull-up footer for a swipe-to-load list that switches between a hint text and a progress bar as
 * the layout reports drag and load events. The constructor reads the footer height,
 * onFinishInflate binds the two child views by id, and onMove compares the drag distance with that
 * height to choose the hint. Every callback touches the bound views, so the view must be inflated
 * from a layout containing both ids before any callback arrives.
 */
package com.valrivio.seller.views.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.views.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.ralrelia.common.views.swipetoloadlayout.SwipeTrigger;
import com.valrivio.seller.R;

public class LoadMoreFooterView extends RelativeLayout implements SwipeLoadMoreTrigger, SwipeTrigger {
	private TextView mHintView;
	private View mProgressBar;
	/**
	 * Threshold in pixels that the upward drag must reach before the hint switches to the ready
	 * text.
	 */
	private int mFooterHeight;

	public LoadMoreFooterView(Context context) {
		this(context, null);
	}

	public LoadMoreFooterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mFooterHeight = getResources().getDimensionPixelOffset(R.dimen.footer_height);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		mHintView = (TextView) this.findViewById(R.id.footer_hint_text);
		mProgressBar = (ProgressBar) this.findViewById(R.id.footer_progressbar);
	}

	@Override
	public void onPrepare() {
		// do nothing

	}

	@Override
	public void onMove(int y, boolean isComplete, boolean automatic) {
		// Once loading has completed, moves leave the views as onComplete set them.
		if (!isComplete) {
			if (automatic) {
				mProgressBar.setVisibility(VISIBLE);
				mHintView.setVisibility(GONE);
			} else {
				mHintView.setVisibility(VISIBLE);
				mProgressBar.setVisibility(GONE);

				// y is negative while pulling up, so -y is the drag distance; e.g. with a footer
				// height of 60, y = -70 gives 70 >= 60 and shows the ready text.
				if (-y >= mFooterHeight) {
					mHintView.setText(R.string.footer_hint_load_ready);
				} else {
					mHintView.setText(R.string.footer_hint_load_normal);
				}
			}
		}
	}

	@Override
	public void onLoadMore() {
		mProgressBar.setVisibility(VISIBLE);
		mHintView.setVisibility(GONE);

	}

	@Override
	public void onRelease() {
		mProgressBar.setVisibility(VISIBLE);
		mHintView.setVisibility(GONE);
	}

	@Override
	public void onComplete() {
		// Both views are hidden, so the footer is blank until the next drag.
		mProgressBar.setVisibility(GONE);
		mHintView.setVisibility(GONE);
	}

	@Override
	public void onReset() {
		mHintView.setVisibility(GONE);
		mProgressBar.setVisibility(GONE);
	}

}
