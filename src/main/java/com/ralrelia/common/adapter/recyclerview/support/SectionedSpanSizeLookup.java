/*
 * Grid span rule for a SectionAdapter: header rows take the manager's full span count and every
 * item row takes one span. The adapter's rows must be up to date, because positions index its row
 * list.
 */
package com.ralrelia.common.adapter.recyclerview.support;

import android.support.v7.widget.GridLayoutManager;

/**
 * Makes the section headers of a {@link SectionAdapter} fill a whole grid row.
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final SectionAdapter<?> mAdapter;
    private final GridLayoutManager mLayoutManager;

    public SectionedSpanSizeLookup(SectionAdapter<?> adapter, GridLayoutManager layoutManager) {
        mAdapter = adapter;
        mLayoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return mAdapter.isSectionHeader(position) ? mLayoutManager.getSpanCount() : 1;
    }
}
