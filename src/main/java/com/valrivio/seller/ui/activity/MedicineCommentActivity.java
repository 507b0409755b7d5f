/*
 * Paged list of comments for one product, whose code comes from the ProductCode intent extra.
 * initListHelper builds the adapter and a RecyclerViewHelper that connects pull-to-refresh and
 * load-more to getMedicineComment, then starts the first load. The pageIndex field tracks the last
 * requested page: refresh resets it to 1, load-more advances it, and a failed load-more rolls it
 * back. Without a product code the list is never set up.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.product.ProductCommentResponse;
import com.valrivio.seller.entity.message.vo.CommentVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评论列表
 */
public class MedicineCommentActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_comment;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "商品评价";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    private RecyclerViewHelper mRecyclerViewHelper;
    private BaseQuickAdapter<CommentVo, BaseViewHolder> mCommonAdapter;
    private String productCode;
    /**
     * Pages are numbered from 1, because a refresh always asks for page 1.
     */
    private int pageIndex = 1;

    @Override
    protected void initViewsAndEvents() {
        productCode = getIntent().getStringExtra("ProductCode");
        if (productCode == null) {
            return;
        }
        initListHelper(this);
    }

    private BaseQuickAdapter<CommentVo, BaseViewHolder> getCommonAdapter(List<CommentVo> listData) {
        return new BaseQuickAdapter<CommentVo, BaseViewHolder>(R.layout.item_medicine_comment, listData) {
            @Override
            public void convert(BaseViewHolder helper, CommentVo item) {
                // Prefixing "" means a null value is shown as the text "null" instead of being
                // passed to setText as null.
                helper.setText(R.id.tv_message, "" + item.getComment());
                helper.setText(R.id.tv_phone, "" + Utils.setAccountGone(item.getUserPhone()));
                helper.setText(R.id.tv_time, "" + item.getCreateDate());
                RatingBar ratingBar = helper.getView(R.id.rb_star);
                // A null score shows zero stars. Otherwise intValue is used, so a floating score
                // such as 4.7 shows 4 stars.
                int star = 0;
                if (item.getProductScore() != null) {
                    star = item.getProductScore().intValue();
                }
                ratingBar.setRating(star);
            }
        };
    }

    /**
     * 商品评论
     */
    private void getMedicineComment(String productCode, final int pageIndex) {
        // The pageIndex parameter shadows the field, so each callback knows which page it
        // requested even if the field has changed since.
        ApiClient.getProductComment(productCode, pageIndex, new ResultCallback<ProductCommentResponse>() {
            @Override
            public void onSuccess(ProductCommentResponse obj) {
                // The helper receives the requested page with the results, along with the message
                // to show when there are no comments.
                mRecyclerViewHelper.onLoadData("暂无评论", pageIndex, obj.getCommentList());
            }

            @Override
            public void onFailure(String errorMsg) {
                Utils.showToast(errorMsg);
                // Only a failed load-more whose page is still current is rolled back. Example:
                // with the field at 3, a failure of page 3 returns the field to 2, so the next
                // load-more asks for 3 again. A failed page 1 or a stale response leaves the field
                // alone.
                if (pageIndex > 1 && MedicineCommentActivity.this.pageIndex == pageIndex) {
                    MedicineCommentActivity.this.pageIndex = pageIndex - 1;
                }
                mRecyclerViewHelper.showError(errorMsg);
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initListHelper(Context activity) {
        mCommonAdapter = getCommonAdapter(new ArrayList<CommentVo>());
        mRecyclerViewHelper = RecyclerViewHelper.init(activity)
                .setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(activity))
                .setRecyclerView((RecyclerView) findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pageIndex = 1;
                        getMedicineComment(productCode, pageIndex);
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The index is advanced before the request and is rolled back on
                        // failure, so a failed page is requested again on the next attempt.
                        pageIndex = pageIndex + 1;
                        getMedicineComment(productCode, pageIndex);
                    }
                })
                .setComplete();
        mRecyclerViewHelper.autoRefresh();
    }
}
