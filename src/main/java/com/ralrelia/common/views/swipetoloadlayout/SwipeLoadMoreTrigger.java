/*
 * Called on the footer view just before the layout's load-more listener.
 */
package com.ralrelia.common.views.swipetoloadlayout;

/**
 * A footer of {@link SwipeToLoadLayout}: told when loading more starts.
 */
public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
