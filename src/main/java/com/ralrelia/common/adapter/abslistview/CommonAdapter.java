/*
 * BaseAdapter for ListView and GridView. It recycles rows through ViewHolder.get and leaves
 * filling each row to the subclass's convert. The data list is held by reference and changed in
 * place by the mutators, and each mutator calls notifyDataSetChanged so the list view redraws.
 */
package com.ralrelia.common.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralrelia.common.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * List/grid adapter over a list of items, each shown in one layout that {@link #convert} fills.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        // A null list becomes an empty one, so size and the mutators never see null. A given list
        // is kept by reference, so outside changes show up after the next notify.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id changes when rows are inserted or removed
        // above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void addAll(List<T> datas) {
        // A null list adds nothing but still sends a notification.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        mDatas.add(item);
        notifyDataSetChanged();
    }

    public void insert(int position, T item) {
        // A position outside 0..size throws IndexOutOfBoundsException from the list.
        mDatas.add(position, item);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> datas) {
        mDatas.clear();
        // Goes through addAll so that one notification covers both the clear and the refill.
        addAll(datas);
    }

    public void clearAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }
}
