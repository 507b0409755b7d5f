/*
 * Ties a SwipeToLoadLayout, an AbsListView with a footer hint, a CommonAdapter and a
 * LoadingAndRetryManager into one paged list. Calls must follow the numbered order:
 * setSwipeToLoadLayout, then setAbsListView, then setCommonAdapter, then
 * setOnRefreshAndLoadMoreListener, which also creates the manager used by setRefreshing,
 * autoRefresh(int), showEmpty and showError. Pull and load-more events from the layout go to the
 * OnRefreshAndLoadMoreListener. The caller returns pages through onLoadData and must call
 * onLoadComplete to stop the animations. autoRefresh() and onLoadComplete cast the context to
 * BaseActivity.
 */
package com.valrivio.seller.views.swipetoloadlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.GridViewWithHeaderAndFooter;
import com.ralrelia.common.views.OnScrollYListener;
import com.ralrelia.common.views.emptylayout.LoadingAndRetryManager;
import com.ralrelia.common.views.emptylayout.OnLoadingAndRetryListener;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.listener.OnRefreshAndLoadMoreListener;

import java.util.List;

public class SwipeToLoadHelper {

	SwipeToLoadLayout mSwipeToLoadLayout;
	private OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener;
	private AbsListView mAbsListView;

	private CommonAdapter mCommonAdapter;
	/**
	 * Footer text shown only when the last page loaded had fewer than a full page of rows.
	 */
	private TextView tvFooterView;

	private Context mContext;

	public SwipeToLoadHelper(Context context) {
		mContext = context;
	}

	/*** 1. 初始化SwipeToLoadLayout **/
	public void setSwipeToLoadLayout(SwipeToLoadLayout swipeToLoadLayout) {
		mSwipeToLoadLayout = swipeToLoadLayout;
		// Zero delays close the indicators as soon as refreshing or loading is set false.
		mSwipeToLoadLayout.setLoadMoreCompleteDelayDuration(0);
		mSwipeToLoadLayout.setRefreshCompleteDelayDuration(0);
		// Load-more stays off until onLoadData receives a full page.
		mSwipeToLoadLayout.setLoadMoreEnabled(false);
	}

	public void setRefreshEnabled(boolean enable) {
		mSwipeToLoadLayout.setRefreshEnabled(enable);
	}

	/*** 2.设置listview、gridview，并添加尾部提示view **/
	public void setAbsListView(AbsListView absListView) {
		mAbsListView = absListView;
		
		View loadMoreView = ViewUtils.inflateView(mContext, R.layout.swipe_to_load_layout_footer);
		tvFooterView = (TextView) loadMoreView.findViewById(R.id.tvFooterView);
		// The footer is added non-selectable and immediately hidden by addFooterView.
		addFooterView(loadMoreView);
	}
	
	/** 2.4监听listview等的滚动 **/
	public void setOnScrollYListener(OnScrollYListener onScrollYListener) {
		// AbsListView keeps one scroll listener, so this call and setAutoLoadMoreEnable(true)
		// replace each other and the last one wins.
		mAbsListView.setOnScrollListener(onScrollYListener);
		
	}

	/** 获取listview或gridview **/
	public AbsListView getAbsListView() {
		return mAbsListView;
	}

	/** 给listview添加头部，2.5表示可在头部添加任意view，例如广告之类的 **/
	public void addHeaderView(View headerView) {
		// Any other AbsListView type silently gets no header.
		if (mAbsListView instanceof ListView) {
			((ListView) mAbsListView).setHeaderDividersEnabled(false);
			((ListView) mAbsListView).addHeaderView(headerView, null, false);
		} else if (mAbsListView instanceof GridViewWithHeaderAndFooter) {
			((GridViewWithHeaderAndFooter) mAbsListView).addHeaderView(headerView, null, false);
		}
	};

	/** 给listview添加尾部，私有方法 **/
	private void addFooterView(View footerView) {
		if (mAbsListView instanceof ListView) {
			((ListView) mAbsListView).addFooterView(footerView, null, false);
		} else if (mAbsListView instanceof GridViewWithHeaderAndFooter) {
			((GridViewWithHeaderAndFooter) mAbsListView).addFooterView(footerView, null, false);
		}
		showFooterView(false);
	}

	/** 控制listview尾部显示或隐藏 **/
	private void showFooterView(boolean show) {
		tvFooterView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/*** 3. 设置adapter、下拉刷新监听器、上拉刷新监听器 ***/
	public void setCommonAdapter(CommonAdapter commonAdapter) {
		mCommonAdapter = commonAdapter;
		mAbsListView.setAdapter(mCommonAdapter);
	}

	/**
	 * 3.1设置下拉刷新监听器和上拉刷新监听器，具体监听怎么处理业务交由外部实现，此监听由本类代替OnRefreshListener和OnLoadMoreListener
	 **/
	public void setOnRefreshAndLoadMoreListener(final OnRefreshAndLoadMoreListener onRefreshAndLoadMoreListener) {
		mOnRefreshAndLoadMoreListener = onRefreshAndLoadMoreListener;
		mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Posting defers the caller's refresh to a later pass of the UI thread's message
				// loop.
				mSwipeToLoadLayout.post(new Runnable() {

					@Override
					public void run() {
						onRefreshAndLoadMoreListener.onRefresh();
					}
				});
			}
		});

		mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				// Load-more reaches the caller 100 ms after the layout fires it.
				mSwipeToLoadLayout.postDelayed(new Runnable() {

					@Override
					public void run() {
						onRefreshAndLoadMoreListener.onLoadMore();
					}
				}, 100);
			}
		});

		// The retry view's manager only exists after this point.
		initLoadingAndRetryManager();
	}

	/***
	 * 初始化LoadingAndRetryManager
	 **/
	LoadingAndRetryManager mLoadingAndRetryManager;

	private void initLoadingAndRetryManager() {
		mLoadingAndRetryManager = LoadingAndRetryManager.generate(mSwipeToLoadLayout, new OnLoadingAndRetryListener() {

			@Override
			public void setRetryEvent(View retryView) {
				LinearLayout llRetry = (LinearLayout) retryView.findViewById(R.id.llRetry);
				llRetry.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// A retry click restores the content view and restarts the refresh
						// animation.
						setRefreshing();
					}
				});
			}
		});
	}

	/**
	 * 4. 控制刷新<br>
	 * **/
	/** 4.1显示内容，回到顶部并开始刷新 **/
	public void setRefreshing() {
		mLoadingAndRetryManager.showContent();
		// Scrolls to the top and hides the "no more" footer before refreshing, so the list starts
		// from its first row.
		mAbsListView.setSelection(0);
		showFooterView(false);
		mSwipeToLoadLayout.setRefreshing(true);
	};

	/** 获取刷新动画状态，即SwipeToLoadLayout.refreshing值 **/
	public boolean isRefreshing() {
		return mSwipeToLoadLayout.isRefreshing();
	}

	/**
	 * 4.2自动请求数据，显示加载中动画
	 **/
	public void autoRefresh() {
		((BaseActivity) mContext).showWaitDialog();
		// Calls the listener directly with the activity's wait dialog instead of the pull
		// animation. The dialog is dismissed in onLoadComplete.
		mOnRefreshAndLoadMoreListener.onRefresh();
	}

	/***
	 * 4.3延迟多久开始自动加载
	 * 
	 * @param delayMillis
	 */
	public void autoRefresh(int delayMillis) {
		// Unlike autoRefresh(), no wait dialog is shown. The content view is restored and the
		// layout's refresh state is set after the delay.
		mSwipeToLoadLayout.postDelayed(new Runnable() {

			@Override
			public void run() {
				mLoadingAndRetryManager.showContent();
				mSwipeToLoadLayout.setRefreshing(true);
			}
		}, delayMillis);
	}

	/** 5. 实现点击listview item事件监听 **/
	/** 调用mAbsListView的该方法即可 **/
	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		mAbsListView.setOnItemClickListener(onItemClickListener);
	}

	/** 6. 定制上拉刷新方式 **/
	/** 利用AbsListView.OnScrollListener监听是否滚动到底部等事件，调用mSwipeToLoadLayout.setLoadingMore即可控制 **/
	public void setAutoLoadMoreEnable(boolean enable) {
		if (enable) {
			mAbsListView.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// Fires only when scrolling has stopped, the last position (ListView counts
					// include header and footer rows) is visible, and the view cannot scroll
					// further down; e.g. count 15 requires last visible position 14.
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && !ViewCompat.canScrollVertically(view, 1)) {
						mSwipeToLoadLayout.setLoadingMore(true);
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				}
			});
		}
	}

	/**
	 * 7. 数据回调相关操作<br>
	 * **/
	/** 7.1加载数据 **/
	public void onLoadData(int totalPage, List datas) {
		// Defaults to a page request with the standard empty message and empty type 0.
		onLoadData(true, "没有更多数据，点击重试", 0, totalPage, datas);
	}

	/** 7.1加载数据 **/
	public void onLoadData(boolean pageRequest, int totalPage, List datas) {
		onLoadData(pageRequest, "没有更多数据，点击重试", 0, totalPage, datas);
	}

	/** 7.2加载数据 **/
	public void onLoadData(boolean pageRequest, String emptyMessage, int emptyType, int totalPage, List datas) {
		// Nothing happens before setCommonAdapter has been called.
		if (mCommonAdapter != null) {
			// A totalPage of 1 or less counts as the first page, so existing rows are replaced
			// rather than appended.
			if (totalPage <= 1) {
				mCommonAdapter.clearAll();
				if (pageRequest && (datas == null || datas.isEmpty())) {
					// An empty first page shows the empty view and returns early, leaving
					// load-more and the footer as they were. With pageRequest false, the list is
					// only cleared.
					showEmpty(emptyMessage, emptyType);
					return;
				}
			}
			mCommonAdapter.addAll(datas);
			// 每页14条，不足一页时关闭上拉加载
			boolean isPageEnable = datas != null && datas.size() >= 14;
			mSwipeToLoadLayout.setLoadMoreEnabled(isPageEnable);
			showFooterView(datas == null || datas.size() < 14);// 新增新一条数据不足/提示已显示全部数据
		}
	}

	/** 7.3请求数据回调完成，需要调用该方法，该方法会停止刷新等等与刷新相关的动画 **/
	public void onLoadComplete() {
		((BaseActivity) mContext).dismissWaitDialog();
		// Both states are reset because the caller may not know which action produced this result.
		mSwipeToLoadLayout.setRefreshing(false);
		mSwipeToLoadLayout.setLoadingMore(false);
	}

	/** 7.3显示Empty View **/
	public void showEmpty(String message, int type) {
		// The empty state is drawn through the manager's error view with the given message and
		// type.
		mLoadingAndRetryManager.showError(message, type);
	}

	/** 7.2显示错误**/
	public void showError(String errorMsg) {
		// The error view appears only when the adapter is empty, so a failed load-more keeps
		// existing rows on screen.
		if (mCommonAdapter.isEmpty()) {
			mLoadingAndRetryManager.showError("数据获取失败，点击重试");
		}
	}

	/** 7.4显示错误 **/
	public void showError(String errorMsg, int errorCode) {
		// As above, with the code passed to the manager to choose the error display.
		if (mCommonAdapter.isEmpty()) {
			mLoadingAndRetryManager.showError("数据获取失败，点击重试", errorCode);
		}
	}

}
