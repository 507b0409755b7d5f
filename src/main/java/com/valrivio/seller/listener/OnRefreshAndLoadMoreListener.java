package com.valrivio.seller.listener;

/**
 * 刷新与加载更多监听
 */
public interface OnRefreshAndLoadMoreListener {

    /**
     * 加载更多动作
     */
    void onLoadMore();

    /**
     * 刷新动作
     */
    void onRefresh();
}
