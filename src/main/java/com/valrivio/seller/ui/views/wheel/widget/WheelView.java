/*
 * Vertical LinearLayout that shows a window of adapter rows centred on the current item. It
 * rebuilds every child from the adapter whenever the adapter, the visible count or the current
 * item changes. Slots outside the adapter range come from getEmptyItem and are left out when it
 * returns null. Each row's click handler calls setCurrentItem with its own index, which notifies
 * the changing listeners with the old and new index before rebuilding.
 */
package com.valrivio.seller.ui.views.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.valrivio.seller.ui.views.wheel.widget.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 车轮视图：显示当前项及其上下的项目，点击某一项即选中它
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    /**
     * Index into the adapter; stays 0 while no adapter is set.
     */
    private int currentItem = 0;
    /**
     * Rows shown are current ±visibleItems/2, so an even count n shows n+1 rows: 4 gives half 2
     * and five rows.
     */
    private int visibleItems = 5;
    /**
     * Called in the order added; a listener added twice is called twice.
     */
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * 设置适配器，当前项回到第一项
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Reset without notifying listeners, even when the old index was not 0.
        currentItem = 0;
        rebuild();
    }

    /**
     * 设置可见项目数
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项；超出范围的索引被忽略，改变时通知监听器
     */
    public void setCurrentItem(int index) {
        // Out-of-range indexes and the current index return early, so listeners only ever see real
        // changes.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Listeners run before rebuild, so during the callback the children still show the
        // previous selection.
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void rebuild() {
        // All rows are recreated; convertView is always passed as null below, so no views are
        // reused.
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // With visibleItems 5 and currentItem 1, i runs from -1 to 3; slot -1 is taken from
        // getEmptyItem.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item = i >= 0 && i < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(i, null, this) : viewAdapter.getEmptyItem(null, this);
            if (item == null) {
                continue;
            }
            final int index = i;
            // Only the middle row is marked selected, which drives any selected-state drawables.
            item.setSelected(i == currentItem);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            addView(item);
        }
    }
}
