/*
 * Walks through, as a usage example, the order in which RecyclerViewHelper is driven: build an
 * adapter, chain the setters with setComplete last, start an automatic refresh, then feed pages
 * through onLoadData and failures through showError. The refresh and load-more listeners only keep
 * pageIndex in step, resetting it to 1 or incrementing it, and the item listeners do nothing. The
 * onLoadData and showError calls run back to back with empty lists, one per overload.
 */
package com.valrivio.seller.ui.views.swipetoloadlayout;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrelia.common.R;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Final class with only private members, so nothing outside it can call into it.
 */
public final class RecyclerViewHelperWiki {

    private RecyclerViewHelper mRecyclerViewHelper;
    private BaseQuickAdapter<Object, BaseViewHolder> mCommonAdapter;
    /**
     * Page counter shared with the listeners below: 1 after a refresh, raised by one on each
     * load-more, and passed to onLoadData so page 1 replaces the list and later pages append.
     */
    private int pageIndex = 1;

    /**
     * The activity must contain views with ids swipeToLoadLayout and recyclerView, because
     * setComplete throws if either lookup returns null.
     */
    private void initViewsAndEvents(Activity activity) {

        // Starts with an empty list that the helper later fills through setNewData and addData.
        mCommonAdapter = getCommonAdapter(new ArrayList<>());
        // header/footer layout resource
        View headView = ViewUtils.inflateView(activity, 2131427391);
        // Header and footer are two separate views inflated from the same layout resource.
        View footView = ViewUtils.inflateView(activity, 2131427391);
        mRecyclerViewHelper = RecyclerViewHelper.init(activity)
                //和SwipeToLoadLayout关联
                .setSwipeToLoadLayout((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout))
                //设置RecyclerView的LayoutManager
                .setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
                //和RecyclerView关联
                .setRecyclerView((RecyclerView) activity.findViewById(R.id.recyclerView))
                //因为滚动到底时需要加载更多，所以传递的CommonAdapter需要和加载相关的方法
                .setCommonAdapter(mCommonAdapter)
                //提供RecyclerView列表头视图，需要在setCommonAdapter方法之后调用，设置无效
                .setHeaderView(headView)
                //提供RecyclerView列表脚视图，需要在setCommonAdapter方法之后调用，设置无效
                .setFooterView(footView)
                //RecyclerView是否显示空视图，默认true
                .setShowEmptyView(true)
                //RecyclerView列表之间是否显示分割线，默认false
                .setEnableDivider(true)
                //设置下拉刷新监听器
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Reset so the next onLoadData call counts as a first page and replaces
                        // the list.
                        pageIndex = 1;
                    }
                })
                //设置加载更多监听器
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Raised before the next page is reported, so the following onLoadData
                        // call appends; after two load-mores pageIndex is 3.
                        pageIndex++;
                    }
                })
                //设置RecyclerView的子条目点击监听器
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                })
                //设置RecyclerView的子条目长按监听器
                .setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        // Returning false reports the long press as not consumed.
                        return false;
                    }
                })
                //设置RecyclerView的子条目内部控件点击监听器
                .setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                })
                //设置RecyclerView的子条目内部控件长按监听器
                .setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                    @Override
                    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                        return false;
                    }
                })
                //提供RecyclerView配置完成方法，需要在最后调用，设置无效
                .setComplete();

        //开始自动刷新，setComplete方法之后调用
        mRecyclerViewHelper.autoRefresh();

        // Same as the call above with its 400 ms default given explicitly; each call posts one
        // more setRefreshing(true).
        mRecyclerViewHelper.autoRefresh(400);
        //动态加载数据，刷新页面
        mRecyclerViewHelper.onLoadData(pageIndex, new ArrayList<>());

        // With pageIndex 1 and an empty list, each of these calls clears the adapter and shows the
        // empty view, here with this message.
        mRecyclerViewHelper.onLoadData("暂无数据", pageIndex, new ArrayList<>());

        // Adds an image for the empty view and a realSize of 0, which only matters when the list
        // has items.
        mRecyclerViewHelper.onLoadData("暂无数据", R.drawable.show_blank, pageIndex, new ArrayList<>(), 0);
        //错误处理，更新RecyclerView状态
        mRecyclerViewHelper.showError("数据获取失败");

        // The adapter list is still empty, so both showError calls fill the error view instead of
        // signalling a load-more failure.
        mRecyclerViewHelper.showError("数据获取失败", R.drawable.show_blank);

    }

    /**
     * Builds an adapter on one item layout whose convert does nothing, so each row shows that
     * layout unchanged.
     */
    private BaseQuickAdapter<Object, BaseViewHolder> getCommonAdapter(List<Object> itemList) {

        // item layout resource
        return new BaseQuickAdapter<Object, BaseViewHolder>(2131427392, itemList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {

            }
        };
    }
}
