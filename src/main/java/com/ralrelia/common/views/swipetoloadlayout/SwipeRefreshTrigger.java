/*
 * Called on the header view just before the layout's refresh listener.
 */
package com.ralrelia.common.views.swipetoloadlayout;

/**
 * A header of {@link SwipeToLoadLayout}: told when the refresh starts.
 */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
