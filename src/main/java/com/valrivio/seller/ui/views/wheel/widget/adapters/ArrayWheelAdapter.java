/*
 * Wheel adapter over a fixed array. The count is the array length, and each row is a centred
 * TextView showing String.valueOf of its element, so a null element reads "null". getEmptyItem
 * returns null, so WheelView leaves out padding rows instead of drawing blanks. Registered
 * observers are kept in a DataSetObservable.
 */
package com.valrivio.seller.ui.views.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数组车轮适配器：每一项显示为其文字
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    /**
     * The array is stored as passed, not copied, so element changes show up at the next WheelView
     * rebuild.
     */
    private final T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, 12 above and below, whatever the screen density.
        view.setPadding(0, 12, 0, 12);
        // index must lie in 0..length-1; WheelView only calls getItem inside that range.
        view.setText(String.valueOf(items[index]));
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
