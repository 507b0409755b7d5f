/*
 * Shows the withdraw records one page at a time in a pull-to-refresh list, and a tap on a row
 * opens the details screen for it. initViewsAndEvents builds the row adapter and hands it, with
 * the refresh and load-more listeners, to a RecyclerViewHelper, then starts a refresh. Both
 * listeners adjust pageIndex and call getWithdrawList, and its callbacks report the page or the
 * error back to the same helper. pageIndex is the only state that the listeners and the callbacks
 * share.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.withdraw.GetUserWithdrawListResponse;
import com.valrivio.seller.entity.message.vo.WithdrawVO;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 兑换记录：分页列出兑换申请，点击一条打开兑换明细
 */
public class WithdrawListActivity extends BaseActivity {

    private RecyclerViewHelper mRecyclerViewHelper;
    private BaseQuickAdapter<WithdrawVO, BaseViewHolder> mAdapter;
    /**
     * The 1-based page number of the next request. Refresh sets it to 1, load more raises it
     * before the request, and a failure lowers it again. So after a failed page 3 it is back at 2,
     * and the next load more asks for page 3 once more.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_list;
    }

    @Override
    protected void initViewsAndEvents() {
        mAdapter = new BaseQuickAdapter<WithdrawVO, BaseViewHolder>(R.layout.activity_withdraw_list_item, new ArrayList<WithdrawVO>()) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawVO item) {
                // The amount text is a ¥ sign followed by Utils.fenToYuan of the trade money.
                helper.setText(R.id.tv_trade_money, "¥" + Utils.fenToYuan(item.getTradeMoney()));
                // A missing time or status leaves that text empty instead of failing the bind.
                helper.setText(R.id.tv_trade_time, item.getTradeTime() == null ? ""
                        : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getTradeTime()));
                helper.setText(R.id.tv_statue, item.getStatus() == null ? "" : item.getStatus().getMemo());
            }
        };
        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.refresh_layout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) findViewById(R.id.swipe_target))
                .setCommonAdapter(mAdapter)
                .setEnableDivider(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pageIndex = 1;
                        getWithdrawList();
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        pageIndex++;
                        getWithdrawList();
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, WithdrawDetailsActivity.class);
                        // The extra's key is the details class's name, so WithdrawDetailsActivity
                        // must read it with that same key. WithdrawVO has to be Serializable or
                        // Parcelable for this putExtra call to compile.
                        intent.putExtra(WithdrawDetailsActivity.class.getName(), mAdapter.getItem(position));
                        startActivity(intent);
                    }
                })
                .setComplete();
        // Runs once the helper is fully configured. getWithdrawList is only reached through the
        // refresh and load-more listeners.
        mRecyclerViewHelper.autoRefresh();
    }

    /**
     * 获取兑换记录
     */
    private void getWithdrawList() {
        ApiClient.getWithdrawList(pageIndex, new ResultCallback<GetUserWithdrawListResponse>() {
            @Override
            public void onSuccess(GetUserWithdrawListResponse response) {
                mRecyclerViewHelper.onLoadData("暂无兑换记录", pageIndex, response.getWithdrawList());
            }

            @Override
            public void onFailure(String message) {
                // Page 1 is never lowered, so a failed refresh still leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRecyclerViewHelper.showError(message);
            }
        });
    }

    @Override
    protected String getTitleName() {
        return "兑换记录";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
