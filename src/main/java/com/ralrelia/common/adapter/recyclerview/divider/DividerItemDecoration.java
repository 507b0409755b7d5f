/*
 * RecyclerView decoration that asks a DividerLookup, for each adapter position, for a divider
 * below the item and one to its right. getItemOffsets reserves that much space at the item's right
 * and bottom, and onDraw paints into exactly that space. Both go through drawsHorizontal and
 * drawsVertical, so they always agree on which dividers apply. With no lookup set, items get no
 * offsets and nothing is drawn.
 */
package com.ralrelia.common.adapter.recyclerview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the lookup's horizontal divider below each item and its vertical divider at each item's
 * right; a plain vertical list gets only the horizontal one, a horizontal list only the vertical.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private DividerLookup mDividerLookup;
    /**
     * One Paint is reused for all drawing, and its color is set again before each rectangle.
     */
    private final Paint mPaint = new Paint();

    public void setDividerLookup(DividerLookup dividerLookup) {
        mDividerLookup = dividerLookup;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION means the view has no adapter position right now, for example while it is
        // being removed, so it gets no space.
        if (mDividerLookup == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        Divider horizontal = drawsHorizontal(parent) ? mDividerLookup.getHorizontalDivider(position) : null;
        Divider vertical = drawsVertical(parent) ? mDividerLookup.getVerticalDivider(position) : null;
        // Example: a vertical divider of size 2 and a horizontal one of size 1 give offsets left
        // 0, top 0, right 2, bottom 1.
        outRect.set(0, 0, vertical == null ? 0 : vertical.size, horizontal == null ? 0 : horizontal.size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDividerLookup == null) {
            return;
        }
        // Only attached children are visited, so items off screen are never drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (drawsHorizontal(parent)) {
                Divider d = mDividerLookup.getHorizontalDivider(position);
                if (d != null) {
                    mPaint.setColor(d.color);
                    // Runs from the item's bottom edge down by size, which fills the bottom offset
                    // reserved in getItemOffsets.
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + d.size, mPaint);
                }
            }
            if (drawsVertical(parent)) {
                Divider d = mDividerLookup.getVerticalDivider(position);
                if (d != null) {
                    mPaint.setColor(d.color);
                    // Runs from the item's right edge to the right, the same width as the right
                    // offset, and spans only the item's own height.
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + d.size, child.getBottom(), mPaint);
                }
            }
        }
    }

    private static boolean isPlainList(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it is excluded explicitly. Grids and
        // any other layout managers are not plain lists and get both dividers.
        return lm instanceof LinearLayoutManager && !(lm instanceof android.support.v7.widget.GridLayoutManager);
    }

    private static boolean drawsHorizontal(RecyclerView parent) {
        // The cast runs only when isPlainList is true, so the manager is known to be a
        // LinearLayoutManager; drawsVertical uses the same guard.
        return !isPlainList(parent) || ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private static boolean drawsVertical(RecyclerView parent) {
        return !isPlainList(parent) || ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    /** Gives the dividers for the item at each adapter position; null draws none. */
    public interface DividerLookup {
        Divider getVerticalDivider(int position);

        Divider getHorizontalDivider(int position);
    }
}
