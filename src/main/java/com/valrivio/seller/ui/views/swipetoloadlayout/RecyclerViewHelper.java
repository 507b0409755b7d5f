/*
 * Configures a RecyclerView, its BaseQuickAdapter and an enclosing SwipeToLoadLayout through a
 * chain of setters, then applies everything in setComplete, and afterwards routes paged results
 * and errors into the adapter. Setters only store values; setComplete requires the layout,
 * RecyclerView, adapter and layout manager, then pushes flags and listeners into the swipe layout,
 * the adapter and the RecyclerView in that order. After setup, callers report each page through
 * onLoadData or a failure through showError; both stop the spinners and either replace, append or
 * end the list, or show the shared error view. Pull-to-refresh comes from the SwipeToLoadLayout,
 * while load-more comes from the adapter.
 */
package com.valrivio.seller.ui.views.swipetoloadlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelia.common.R;
import com.ralrelia.common.adapter.recyclerview.divider.Divider;
import com.ralrelia.common.adapter.recyclerview.divider.DividerItemDecoration;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrivio.seller.utils.Utils;

import java.util.List;

public class RecyclerViewHelper {

    private RecyclerView mRecyclerView;
    private Context mContext;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Raw BaseQuickAdapter type, so the lists passed to setNewData and addData are unchecked.
     */
    private BaseQuickAdapter mCommonAdapter;

    //RecyclerView分割线是否需要显示
    private boolean enableDivider;

    //是否有下拉刷新功能
    private boolean refreshEnabled;

    //是否有上拉加载更多功能
    private boolean loadMoreEnable;

    //自定义视图，显示错误，空数据
    private View errorView;
    /**
     * Default wait in milliseconds before autoRefresh() turns the refresh indicator on.
     */
    private final int AUTO_REFRESH_DELAY_MILLIS = 400;

    //关联的SwipeToLoadLayout
    private SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Static entry point for the fluent chain; same as calling the constructor.
     */
    public static RecyclerViewHelper init(Context mContext) {
        return new RecyclerViewHelper(mContext);
    }

    public RecyclerViewHelper(Context mContext) {
        this.mContext = mContext;

    }

    public RecyclerViewHelper setCommonAdapter(BaseQuickAdapter mCommonAdapter) {
        this.mCommonAdapter = mCommonAdapter;
        return this;
    }

    /**
     * Must be the last call of the chain: it throws NullPointerException unless the swipe layout,
     * RecyclerView, adapter and layout manager were all given. The error view is created here, and
     * onLoadData and showError depend on it, so call them only after this method.
     */
    public RecyclerViewHelper setComplete() {
        if (mSwipeToLoadLayout == null || mRecyclerView == null || mCommonAdapter == null || mLayoutManager == null)
            throw new NullPointerException("请先配置RecyclerViewHelper，最后调用setComplete方法");

        setSwipeToLoadLayout();
        setCommonAdapter();
        setRecyclerView();

        errorView = ViewUtils.inflateView(mContext, R.layout.show_error);
        // Tapping the empty or error view retries by calling the caller's refresh listener
        // directly, not through the swipe layout, so no pull-down indicator appears for that
        // retry.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh();
                }
            }
        });
        return this;
    }

    public RecyclerViewHelper setEnableDivider(boolean enableDivider) {
        this.enableDivider = enableDivider;
        return this;
    }

    /**
     * Delegates straight to the adapter, so setCommonAdapter must come earlier in the chain or
     * mCommonAdapter is still null here.
     */
    public RecyclerViewHelper setHeaderView(View headView) {
        mCommonAdapter.setHeaderView(headView);
        return this;
    }

    /**
     * Same ordering rule as setHeaderView.
     */
    public RecyclerViewHelper setFooterView(View view) {
        mCommonAdapter.setFooterView(view);
        return this;
    }

    public RecyclerViewHelper setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        return this;
    }

    /**
     * This and the other item listener setters only store the listener; setComplete hands the
     * non-null ones to the adapter, so setting one after setComplete has no effect.
     */
    public RecyclerViewHelper setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener OnItemChildClickListener) {
        this.mOnItemChildClickListener = OnItemChildClickListener;
        return this;
    }

    public RecyclerViewHelper setOnItemChildLongClickListener(BaseQuickAdapter.OnItemChildLongClickListener OnItemChildLongClickListener) {
        this.mOnItemChildLongClickListener = OnItemChildLongClickListener;
        return this;
    }

    public RecyclerViewHelper setOnItemClickListener(BaseQuickAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        return this;
    }

    public RecyclerViewHelper setOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener OnItemLongClickListener) {
        this.mOnItemLongClickListener = OnItemLongClickListener;
        return this;
    }

    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * A non-null listener also turns adapter load-more on and null turns it off; the flag is read
     * only in setComplete.
     */
    public RecyclerViewHelper setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreEnable = onLoadMoreListener != null;
        this.mOnLoadMoreListener = onLoadMoreListener;
        return this;
    }

    private OnRefreshListener mOnRefreshListener;

    /**
     * A non-null listener also enables pull-to-refresh when setComplete runs; the error view
     * reuses this listener for retries.
     */
    public RecyclerViewHelper setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.refreshEnabled = onRefreshListener != null;
        this.mOnRefreshListener = onRefreshListener;
        return this;
    }

    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener;
    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;
    private BaseQuickAdapter.OnItemLongClickListener mOnItemLongClickListener;
    private BaseQuickAdapter.OnItemChildLongClickListener mOnItemChildLongClickListener;

    private RecyclerView.OnScrollListener mOnScrollListener;

    /**
     * Added to the RecyclerView in setComplete, and only if non-null.
     */
    public RecyclerViewHelper setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
        return this;
    }

    public RecyclerViewHelper setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        return this;
    }

    public RecyclerViewHelper setSwipeToLoadLayout(SwipeToLoadLayout swipeToLoadLayout) {
        this.mSwipeToLoadLayout = swipeToLoadLayout;
        return this;
    }

    public void autoRefresh() {
        autoRefresh(AUTO_REFRESH_DELAY_MILLIS);
    }

    /**
     * Requires the swipe layout to be set; setRefreshing(true) is run from a posted Runnable after
     * delayMillis, not immediately.
     */
    public void autoRefresh(int delayMillis) {
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        }, delayMillis);
    }


    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    /**
     * Null-checked, unlike the other methods: returns false before a swipe layout is set.
     */
    public boolean isRefreshing() {
        return mSwipeToLoadLayout != null && mSwipeToLoadLayout.isRefreshing();
    }

    /**
     * Stops both the refresh and the load-more indicators without touching the list data.
     */
    public void onLoadComplete() {
        mSwipeToLoadLayout.setRefreshing(false);
        mCommonAdapter.loadMoreComplete();
    }

    /**
     * Uses the default empty message and no image; realSize is the list's own size from
     * Utils.getListSize.
     */
    public void onLoadData(int pageIndex, List data) {

        onLoadData("暂无数据", 0, pageIndex, data, Utils.getListSize(data));
    }

    public void onLoadData(String emptyMsg, int pageIndex, List data) {

        onLoadData(emptyMsg, 0, pageIndex, data, Utils.getListSize(data));
    }

    /**
     * realSize lets the caller give the count used for the end-of-list check apart from the list
     * passed in.
     */
    public void onLoadData(String emptyMsg, int pageIndex, List data, int realSize) {

        onLoadData(emptyMsg, 0, pageIndex, data, realSize);
    }

    /**
     * When false, showEmpty does nothing, so an empty first page just leaves an empty list.
     */
    private boolean showEmptyView = true;

    /**
     * Runs as a Runnable posted to the RecyclerView, so adapter changes happen on the UI thread.
     * Page 1 or less is a refresh: it stops the spinner, and a null or empty page clears the
     * adapter and shows the empty view. Higher pages end the load-more indicator, and an empty
     * page marks the list finished. Otherwise data replaces or appends to the list, and a realSize
     * below 14 also ends load-more: realSize 20 keeps it on, realSize 9 ends it.
     */
    public void onLoadData(final String emptyMsg, final int emptyImgRes, final int pageIndex, final List data, final int realSize) {
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (pageIndex <= 1) {

                    mSwipeToLoadLayout.setRefreshing(false);
                    if (data == null || data.isEmpty()) {

                        // Clears the adapter's list in place before notifying, so no rows from an
                        // earlier load remain when the empty view is set.
                        mCommonAdapter.getData().clear();
                        mCommonAdapter.notifyDataSetChanged();

                        showEmpty(emptyMsg, emptyImgRes);
                        return;
                    }

                    mCommonAdapter.setNewData(data);
                } else {
                    mCommonAdapter.loadMoreComplete();
                    if (data == null || data.isEmpty()) {
                        mCommonAdapter.loadMoreEnd();
                        return;
                    }
                    mCommonAdapter.addData(data);
                }
                // fewer items than a full page means there is nothing more to load
                if (data != null && realSize < 14) {
                    mCommonAdapter.loadMoreEnd();
                }
            }
        });
    }


    public void showError(String msg) {
        showError(msg, 0);
    }

    /**
     * Stops both indicators first. If the list already has rows they are kept and the failure is
     * shown as a load-more failure at the bottom; otherwise msg and emptyImgRes fill the error
     * view shown as the empty view. A failed page 3 with 28 rows gives a load-more failure; a
     * failed first load on an empty list gives the error view.
     */
    public void showError(String msg, int emptyImgRes) {
        mSwipeToLoadLayout.setRefreshing(false);
        mCommonAdapter.loadMoreComplete();
        if (mCommonAdapter.getData() != null && mCommonAdapter.getData().size() > 0) {
            mCommonAdapter.loadMoreFail();
        } else {
            showEmpty(msg, emptyImgRes);
        }
    }

    public RecyclerViewHelper setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
        return this;
    }

    /**
     * Reuses the one view inflated in setComplete; a blank emptyMsg or an image of 0 leaves the
     * text or image from an earlier call, or the layout's own, in place.
     */
    private void showEmpty(String emptyMsg, int emptyImgRes) {
        if (showEmptyView) {
            mCommonAdapter.setEmptyView(errorView);
            if (!StringUtils.isEmpty(emptyMsg)) {
                ((TextView) errorView.findViewById(R.id.txt_error)).setText(emptyMsg);
            }
            if (emptyImgRes != 0) {
                ((ImageView) errorView.findViewById(R.id.img_error)).setImageResource(emptyImgRes);
            }
        }
    }

    /**
     * Called from setComplete after the swipe layout setup; the adapter's load-more request, bound
     * to mRecyclerView, is forwarded to the caller's OnLoadMoreListener.
     */
    private void setCommonAdapter() {
        mCommonAdapter.setEnableLoadMore(loadMoreEnable);
        if (loadMoreEnable) {
            mCommonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

                @Override
                public void onLoadMoreRequested() {
                    mOnLoadMoreListener.onLoadMore();
                }
            }, mRecyclerView);
        }

        // Only non-null listeners are applied, so an unset one leaves the adapter's current
        // listener as it is.
        if (mOnItemClickListener != null)
            mCommonAdapter.setOnItemClickListener(mOnItemClickListener);
        if (mOnItemLongClickListener != null)
            mCommonAdapter.setOnItemLongClickListener(mOnItemLongClickListener);
        if (mOnItemChildClickListener != null)
            mCommonAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        if (mOnItemChildLongClickListener != null)
            mCommonAdapter.setOnItemChildLongClickListener(mOnItemChildLongClickListener);
    }

    /**
     * Attaches the layout manager and adapter, then the optional divider, scroll listener and
     * refresh bridge; setHasFixedSize(true) tells the RecyclerView that item changes do not alter
     * its own size.
     */
    private void setRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mCommonAdapter);
        if (enableDivider) {

            // One 1-pixel gray divider object is shared by every position and both orientations.
            final Divider divider = new Divider.Builder()
                    .size(1)
                    .color(mContext.getResources().getColor(R.color.gray))
                    .build();
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
            dividerItemDecoration.setDividerLookup(new DividerItemDecoration.DividerLookup() {
                @Override
                public Divider getVerticalDivider(int position) {
                    return divider;
                }

                @Override
                public Divider getHorizontalDivider(int position) {
                    return divider;
                }
            });
            mRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        if (mOnScrollListener != null) {
            mRecyclerView.addOnScrollListener(mOnScrollListener);
        }

        if (refreshEnabled) {
            // The swipe layout's callback posts the caller's onRefresh to the layout's queue, so
            // it runs after the layout's own refresh handling returns.
            mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {

                @Override
                public void onRefresh() {
                    mSwipeToLoadLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mOnRefreshListener.onRefresh();
                        }
                    });
                }
            });
        }
    }

    /**
     * Refresh follows whether a refresh listener was given; the layout's own load-more is always
     * off because paging is done by the adapter.
     */
    private void setSwipeToLoadLayout() {
        mSwipeToLoadLayout.setRefreshCompleteDelayDuration(0);
        mSwipeToLoadLayout.setDebug(false);
        mSwipeToLoadLayout.setRefreshEnabled(refreshEnabled);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
    }


}
