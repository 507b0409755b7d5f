/*
 * Base for text wheel adapters where every row, including empty padding rows, is a centred 16sp
 * TextView. Subclasses supply only the item count and getItemText. getItem builds on getEmptyItem,
 * so real and empty rows share one styling path.
 */
package com.valrivio.seller.ui.views.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文字滚轮适配器：每一项是一个居中的 TextView，文字由 getItemText 给出；项目给定后不再变化，故不通知观察者
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /** 返回指定索引项的文字 */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = getEmptyItem(convertView, parent);
        view.setText(getItemText(index));
        return view;
    }

    @Override
    public TextView getEmptyItem(View convertView, ViewGroup parent) {
        // Reuses convertView only when it is a TextView; WheelView passes null, so there a new
        // view is always created.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        // Clears text so a reused view never carries the previous row's text into an empty slot.
        view.setText(null);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
