/*
 * Makes a GridView show whole-row headers and footers. It wraps the set adapter in
 * HeaderFooterAdapter, which lays out header rows, then the items padded to full rows, then footer
 * rows, with each row taking columns() cells. A header or footer view fills the first cell of its
 * row inside a FullWidthLayout measured to the grid's inner width, and the other cells of that row
 * get placeholders of the same height. Adding a header or footer sets the last adapter again so
 * the wrapper is rebuilt with the new row count. The click listener is wrapped to turn grid
 * positions back into positions in the caller's adapter.
 */
package com.ralrelia.common.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with full-width header rows above the items and footer rows below them. Item clicks
 * report the position in the adapter that was set, so header and footer rows are not counted.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    /**
     * The caller's unwrapped adapter. It is kept so adding a header or footer can wrap it again,
     * and so clicks can be checked against its count.
     */
    private ListAdapter mAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view) {
        addHeaderView(view, null, false);
    }

    public void addHeaderView(View view, Object data, boolean isSelectable) {
        mHeaders.add(view);
        // Setting the adapter again builds a new wrapper so the grid sees the extra row. Before
        // any adapter is set this sets null, and the header first appears with the first
        // setAdapter call.
        setAdapter(mAdapter);
    }

    public void addFooterView(View view, Object data, boolean isSelectable) {
        mFooters.add(view);
        setAdapter(mAdapter);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        // The grid gets the wrapper, while mAdapter keeps the caller's adapter.
        super.setAdapter(adapter == null ? null : new HeaderFooterAdapter(adapter));
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with 3 columns and 2 headers the first item sits at grid position 6, so
                // position 7 becomes data position 1. Header, padding and footer cells fall
                // outside 0 to count-1 and are not reported.
                int dataPosition = position - mHeaders.size() * columns();
                if (mAdapter != null && dataPosition >= 0 && dataPosition < mAdapter.getCount()) {
                    listener.onItemClick(parent, view, dataPosition, id);
                }
            }
        });
    }

    private int columns() {
        // getNumColumns can report less than 1 before the grid has worked out its columns. Forcing
        // at least 1 keeps the row arithmetic and the divisions in the adapter away from zero or
        // negative counts.
        return Math.max(1, getNumColumns());
    }

    /** Shows a header or footer across the whole width of the grid. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The grid's measured width minus its padding, made exact, lets the row span all
            // columns, although the grid offers a cell only one column's width.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /** The other cells of a header or footer row: empty, as tall as the row's view. */
    private static class PlaceholderView extends View {
        private final View mRowView;

        PlaceholderView(Context context, View rowView) {
            super(context);
            mRowView = rowView;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the height the row's real view was last measured at, so every cell of a header
            // or footer row is equally tall.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mRowView.getMeasuredHeight());
        }
    }

    /** Header rows, the items padded to whole rows, then footer rows; each row is columns() cells. */
    private class HeaderFooterAdapter extends BaseAdapter {
        private final ListAdapter mWrapped;

        HeaderFooterAdapter(ListAdapter wrapped) {
            mWrapped = wrapped;
            // Changes in the wrapped adapter are forwarded as this adapter's own notifications, so
            // the grid recounts its cells when items change.
            wrapped.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headerCells() {
            return mHeaders.size() * columns();
        }

        private int itemCells() {
            int count = mWrapped.getCount();
            // Rounds the item count up to whole rows. For example, 7 items in 3 columns give (7 +
            // 2) / 3 * 3 = 9 cells, two of them padding, and 0 items give 0 cells.
            return (count + columns() - 1) / columns() * columns();
        }

        @Override
        public int getCount() {
            // Example: 1 header, 7 items and 2 footers in 3 columns give 3 + 9 + 6 = 18 cells.
            return headerCells() + itemCells() + mFooters.size() * columns();
        }

        private int dataPosition(int position) {
            int p = position - headerCells();
            // -1 marks every header, padding and footer cell, and only real items map to an
            // adapter position.
            return p >= 0 && p < mWrapped.getCount() ? p : -1;
        }

        @Override
        public Object getItem(int position) {
            int p = dataPosition(position);
            return p < 0 ? null : mWrapped.getItem(p);
        }

        @Override
        public long getItemId(int position) {
            int p = dataPosition(position);
            return p < 0 ? -1 : mWrapped.getItemId(p);
        }

        @Override
        public boolean areAllItemsEnabled() {
            // false makes the grid ask isEnabled cell by cell, so header, footer and padding cells
            // are not clickable.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int p = dataPosition(position);
            return p >= 0 && mWrapped.isEnabled(p);
        }

        @Override
        public int getViewTypeCount() {
            // Only the wrapped adapter's view types are counted. Every other cell reports
            // IGNORE_ITEM_VIEW_TYPE so the grid does not recycle those views into item cells.
            return mWrapped.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int p = dataPosition(position);
            return p < 0 ? IGNORE_ITEM_VIEW_TYPE : mWrapped.getItemViewType(p);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int p = dataPosition(position);
            if (p >= 0) {
                return mWrapped.getView(p, convertView, parent);
            }
            // The first footer cell. In the 18-cell example this is 3 + 9 = 12.
            int footerStart = headerCells() + itemCells();
            if (position >= headerCells() && position < footerStart) {
                // padding cell after the last item of a row that is not full
                View empty = new View(parent.getContext());
                empty.setVisibility(INVISIBLE);
                return empty;
            }
            // Row index within the headers or footers: in the example, cell 14 is footer row (14 -
            // 12) / 3 = 0.
            View rowView = position < headerCells()
                    ? mHeaders.get(position / columns())
                    : mFooters.get((position - footerStart) / columns());
            // Only the first cell of a row holds the real view, and the rest are placeholders that
            // match the row's height.
            if (position % columns() != 0) {
                return new PlaceholderView(parent.getContext(), rowView);
            }
            if (rowView.getParent() instanceof FullWidthLayout) {
                return (View) rowView.getParent(); // the row that already holds it, so it stays on screen
            }
            // A view can have only one parent, so it is taken out of any other parent before it
            // goes into a new row.
            if (rowView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rowView.getParent()).removeView(rowView);
            }
            // convertView is not reused for header and footer cells, and a new FullWidthLayout
            // wraps the view.
            FullWidthLayout row = new FullWidthLayout(parent.getContext());
            row.addView(rowView);
            return row;
        }
    }
}
