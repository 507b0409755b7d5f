/*
 * Section-aware recycler adapter that flattens the data into mRows, putting a title string before
 * each item whose title differs from the previous item's. Adapter positions index mRows, so
 * getItemViewType, onBindViewHolder and getItemCount all go through it, while click reporting and
 * convert use the data index stored in each item row. mRows is rebuilt in the constructor and on
 * every full notifyDataSetChanged, so data changes must be announced that way.
 */
package com.ralrelia.common.adapter.recyclerview.support;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter that puts a section header row before each run of items with the same title.
 * Item clicks report the item's data index.
 */
public abstract class SectionAdapter<T> extends CommonAdapter<T> {

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;

    private final SectionSupport<T> mSectionSupport;
    /** One entry per row: the section title (String) or the data index (Integer). */
    private final List<Object> mRows = new ArrayList<>();

    public SectionAdapter(Context context, int layoutId, List<T> datas, SectionSupport<T> sectionSupport) {
        super(context, datas, layoutId);
        mSectionSupport = sectionSupport;
        // Built once here, because the observer registered below fires only on later changes.
        buildRows();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                buildRows();
            }
        });
    }

    private void buildRows() {
        mRows.clear();
        String last = null;
        for (int i = 0; i < mDatas.size(); i++) {
            String title = mSectionSupport.getTitle(mDatas.get(i));
            // Titles are compared in a null-safe way, and a null title shows as empty header text.
            // Example: titles A, A, B give rows "A", 0, 1, "B", 2.
            if (i == 0 || (title == null ? last != null : !title.equals(last))) {
                mRows.add(title == null ? "" : title);
            }
            last = title;
            mRows.add(i);
        }
    }

    public boolean isSectionHeader(int position) {
        return mRows.get(position) instanceof String;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION) {
            return new ViewHolder(mContext, LayoutInflater.from(mContext)
                    .inflate(mSectionSupport.sectionHeaderLayoutId(), parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object row = mRows.get(position);
        // Header rows get only their title text: no click listeners and no convert call.
        if (row instanceof String) {
            holder.setText(mSectionSupport.sectionTitleTextViewId(), (String) row);
            return;
        }
        int dataPosition = (Integer) row;
        // The data index, not the adapter position, goes into the holder and to the click
        // listener, so listeners get positions into getDatas().
        holder.setPosition(dataPosition);
        bindClicks(holder, dataPosition);
        convert(holder, mDatas.get(dataPosition));
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }
}
