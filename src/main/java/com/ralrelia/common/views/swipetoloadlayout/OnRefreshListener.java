/*
 * Runs once the layout enters its refreshing state, whether from a pull or from code.
 */
package com.ralrelia.common.views.swipetoloadlayout;

/**
 * Called by {@link SwipeToLoadLayout} when a refresh starts.
 */
public interface OnRefreshListener {
    void onRefresh();
}
