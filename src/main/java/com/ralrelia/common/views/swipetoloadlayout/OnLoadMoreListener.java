/*
 * Runs once the layout enters its loading-more state, whether from a pull or from code.
 */
package com.ralrelia.common.views.swipetoloadlayout;

/**
 * Called by {@link SwipeToLoadLayout} when loading more starts.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
