/*
 * Turns list scroll callbacks into a vertical offset delivered to subclasses through onScrollY.
 * Each onScroll first records the height of every visible child under its adapter position in a
 * SparseIntArray kept across calls. It then adds one recorded height per row above the first
 * visible row to the part of that row already scrolled past. Positions never recorded count as 0.
 */
package com.ralrelia.common.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;

/**
 * Scroll listener for a list or grid that reports how many pixels its content has scrolled from
 * the top, adding up the heights of the rows seen so far that are above the first visible one.
 */
public abstract class OnScrollYListener implements AbsListView.OnScrollListener {

    private final AbsListView mAbsListView;
    private final SparseIntArray mRowHeights = new SparseIntArray();

    public OnScrollYListener(AbsListView absListView) {
        mAbsListView = absListView;
    }

    protected abstract void onScrollY(int scrollY);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = mAbsListView.getChildAt(0);
        if (first == null) {
            return;
        }
        for (int i = 0; i < visibleItemCount; i++) {
            View child = mAbsListView.getChildAt(i);
            if (child != null) {
                // Heights are keyed by position, so a row's height stays cached after it scrolls
                // away and is overwritten when the row is seen again.
                mRowHeights.put(firstVisibleItem + i, child.getHeight());
            }
        }
        // Example: with 2 columns and firstVisibleItem 6, the heights at positions 0, 2 and 4 are
        // added, one for each of the three rows above.
        int columns = columns();
        // The first child's top is 0 or negative when it is partly scrolled off, so its negation
        // is the part of that row already passed.
        int scrollY = -first.getTop();
        // one height per row: the first item of each row stands for it
        for (int position = 0; position < firstVisibleItem; position += columns) {
            scrollY += mRowHeights.get(position);
        }
        onScrollY(scrollY);
    }

    private int columns() {
        if (mAbsListView instanceof android.widget.GridView) {
            return Math.max(1, ((android.widget.GridView) mAbsListView).getNumColumns());
        }
        return 1;
    }
}
