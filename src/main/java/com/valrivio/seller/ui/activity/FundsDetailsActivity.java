/*
 * Shows a paged list of detail records grouped under header rows, with pull-to-refresh and
 * load-more. pageIndex is shared by both listeners and the request: refresh resets it to 1,
 * load-more increments it before requesting, and a failed request above page 1 steps it back. Each
 * response's LinkedHashMap of groups is flattened into one list with a title-only row ahead of
 * each group. RecyclerViewHelper then receives that list together with the count of non-header
 * rows.
 */
package com.valrivio.seller.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.client.workstation.SellerFundDetailResponse;
import com.valrivio.seller.entity.message.vo.SellerFundDetailVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.adapter.FoundsDetailsAdapter;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分明细
 */
public class FundsDetailsActivity extends BaseActivity {

    private SwipeToLoadLayout mSwipeToLoadLayout;
    private FoundsDetailsAdapter foundsDetailsAdapter;
    private RecyclerViewHelper mRecyclerViewHelper;
    /**
     * 1-based number of the most recently requested page.
     */
    private int pageIndex = 1;

    @Override
    protected String getTitleName() {
        return "积分明细";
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
    protected int getLayoutId() {
        return R.layout.activity_founds_details;
    }

    @Override
    protected void initViewsAndEvents() {

        foundsDetailsAdapter = new FoundsDetailsAdapter(new ArrayList<SellerFundDetailVo>());

        mSwipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.refresh_layout);
        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout(mSwipeToLoadLayout)//设置刷新控件
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))//默认设置list样式
                .setRecyclerView((RecyclerView) findViewById(R.id.swipe_target))//绑定RecyclerView
                .setCommonAdapter(foundsDetailsAdapter)//这里可以使用自己的adapter
                .setEnableDivider(true)//显示分割线
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pageIndex = 1;
                        getFundDetailList();
                    }
                })//刷新事件
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        pageIndex++;
                        getFundDetailList();
                    }
                })//加载更多事件
                .setComplete();
        mRecyclerViewHelper.autoRefresh();
    }

    /**
     * 获取积分明细
     */
    private void getFundDetailList() {

        ApiClient.sellerFundDetailList(UserInfo.getInstance().getUserId(), pageIndex, new ResultCallback<SellerFundDetailResponse>() {
            @Override
            public void onFailure(String message) {
                // Rolls back the load-more increment so a retry asks for the same page: a failed
                // page 3 returns pageIndex to 2, and the next load-more requests 3 again. Page 1
                // stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRecyclerViewHelper.showError(message);
            }

            @Override
            public void onSuccess(SellerFundDetailResponse sellerFundDetailResponse) {
                List<SellerFundDetailVo> list = detailMapToList(sellerFundDetailResponse.getFundDetailMap());
                // The helper receives the empty-state text, the page number, the flattened list
                // and the count of real records.
                mRecyclerViewHelper.onLoadData("暂无积分明细", pageIndex, list, getRealSize(list));
            }
        });
    }

    /**
     * Header rows are the ones with a non-null title, so [A, r1, r2, B, r3] counts 3; a null or
     * empty list gives 0.
     */
    private int getRealSize(List<SellerFundDetailVo> list) {
        //统计不含标题的数据条数
        int size = 0;
        if (list != null && !list.isEmpty()) {
            for (SellerFundDetailVo res : list) {
                if (res.getTitle() == null) {
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * Iterates in the map's insertion order, so {"A": [r1, r2], "B": [r3]} becomes [A, r1, r2, B,
     * r3]. Each header is inserted into the response's own list before copying, so those lists
     * change as well.
     */
    private List<SellerFundDetailVo> detailMapToList(LinkedHashMap<String, List<SellerFundDetailVo>> fundDetailMap) {
        List<SellerFundDetailVo> result = new ArrayList<>();
        for (Map.Entry<String, List<SellerFundDetailVo>> entry : fundDetailMap.entrySet()) {
            SellerFundDetailVo title = new SellerFundDetailVo();
            title.setTitle(entry.getKey());
            entry.getValue().add(0, title);//添加标题
            //添加数据
            result.addAll(entry.getValue());
        }
        return result;
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
