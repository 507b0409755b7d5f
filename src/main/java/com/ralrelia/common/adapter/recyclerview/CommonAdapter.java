/*
 * RecyclerView adapter with one item layout. onCreateViewHolder inflates the layout into a
 * ViewHolder, and onBindViewHolder records the position, wires the click listeners through
 * bindClicks, then lets the subclass's convert fill the views. The listener field is read when a
 * click happens, not at bind time, so setOnItemClickListener also works for rows already on
 * screen. Subclasses with extra non-data rows, such as SectionAdapter, reuse bindClicks with their
 * own data index.
 */
package com.ralrelia.common.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrelia.common.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, each shown in one layout that {@link #convert}
 * fills, with item click and long click reported to an {@link OnItemClickListener}.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;
    protected OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        // Null becomes an empty list. A non-null list is kept by reference, and replaceAll and
        // clearAll change it in place.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void replaceAll(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            // The list is cleared before adding, so passing getDatas() itself leaves it empty.
            mDatas.addAll(datas);
        }
        // A full-refresh notification. Subclasses that rebuild their state in an observer's
        // onChanged rely on this call.
        notifyDataSetChanged();
    }

    public void clearAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is set before convert so that convert can read it through getRealPosition.
        holder.setPosition(position);
        bindClicks(holder, position);
        convert(holder, mDatas.get(position));
    }

    /** Reports clicks on the holder's item view as clicks on the item at dataPosition. */
    protected void bindClicks(final ViewHolder holder, final int dataPosition) {
        // The item and its index are captured at bind time, and both listeners report these values
        // rather than the holder's current adapter position.
        final T item = mDatas.get(dataPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The parent passed on is the view's parent, cast to ViewGroup; for an
                    // attached item view that is the RecyclerView.
                    mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, item, dataPosition);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener set, the long click returns false and the event is not
                // consumed.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, item, dataPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
