/*
 * Subclasses LinearLayoutManager only to wrap onLayoutChildren; both constructors pass their
 * arguments straight to the parent.
 */
package com.valrivio.seller.ui.views.swipetoloadlayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralrelia.common.log.KLog;

/**
 * LinearLayoutManager that survives the RecyclerView "Inconsistency detected" crash raised when
 * the adapter data changes while a layout pass is running: the pass is dropped and logged.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            KLog.e("WrapContentLinearLayoutManager: " + e.getMessage());
        }
    }
}
