/*
 * Stages the layout reports to its header and footer, in order: onPrepare, onMove on each offset
 * change, onRelease on lift, onComplete when the work ends, onReset after moving back.
 */
package com.ralrelia.common.views.swipetoloadlayout;

/**
 * The stages of a swipe that {@link SwipeToLoadLayout} reports to its header and footer.
 */
public interface SwipeTrigger {
    void onPrepare();

    /** y is the pull distance in pixels: positive for the header, negative for the footer. */
    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
