/*
 * Callback pair fired by the recycler adapters' bindClicks. Returning true from onItemLongClick
 * consumes the long press.
 */
package com.ralrelia.common.adapter.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Clicks on the items of a recycler {@link CommonAdapter}; position is the item's data index.
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T data, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T data, int position);
}
