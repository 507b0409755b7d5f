package com.valrivio.seller.ui.views.image;

import android.widget.AbsListView;

/**
 * Subclasses decide what pause and resume do, for example calling ImageProxy.pause and resume.
 */
public abstract class PauseOnScrollListener implements AbsListView.OnScrollListener {

	private final AbsListView.OnScrollListener externalListener;
	private final boolean pauseOnScroll;
	private final boolean pauseOnFling;

	/**
	 * Constructor
	 *
	 * @param pauseOnScroll Whether loading pauses on scrolling or not
	 * @param pauseOnFling  Whether loading pauses on fling or not
	 */
	public PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling) {
		this(pauseOnScroll, pauseOnFling, null);
	}

	/**
	 * Constructor
	 *
	 * @param pauseOnScroll    Whether loading pauses on scrolling or not
	 * @param pauseOnFling     Whether loading pauses on fling or not
	 * @param customListener   Your custom {@link AbsListView.OnScrollListener} which also receives the scroll events
	 */
	protected PauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling, AbsListView.OnScrollListener customListener) {
		this.pauseOnScroll = pauseOnScroll;
		this.pauseOnFling = pauseOnFling;
		externalListener = customListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Idle always resumes, even when pausing is off for both scroll kinds.
		switch (scrollState) {
		case SCROLL_STATE_IDLE:
			resume();
			break;
		case SCROLL_STATE_TOUCH_SCROLL:
			if (pauseOnScroll) {
				pause();
			}
			break;
		case SCROLL_STATE_FLING:
			if (pauseOnFling) {
				pause();
			}
			break;
		}
		// The wrapped listener sees every state after the pause or resume has happened.
		if (externalListener != null) {
			externalListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (externalListener != null) {
			externalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	public abstract void pause();

	public abstract void resume();
}
