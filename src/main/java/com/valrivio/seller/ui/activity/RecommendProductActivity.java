/*
 * Lists the seller's store products page by page in a swipe-to-refresh list, using the same two
 * modes as the recipe list: send to a buyer or share. pageIndex is the shared state. Refresh sets
 * it back to 1 and load-more increments it, and both then call getSellerStoreProductList. On
 * failure, that method undoes the increment. Each row's button either sends the product code to
 * the buyer number from the intent or opens a share. The share tool is created on the first share
 * click and later gets cache clearing and SSO results in onDestroy and onActivityResult.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.mystore.SellerProductListResponse;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.listener.OnRefreshAndLoadMoreListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.UIHelper;
import com.valrivio.seller.utils.Utils;
import com.valrivio.seller.views.swipetoloadlayout.SwipeToLoadHelper;
import com.valrivio.seller.ui.views.umengshare.UmengShare;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐单品
 */
public class RecommendProductActivity extends BaseActivity {

    /**
     * 1-based page of the product list currently loaded; it never drops below 1 because failures
     * only decrement it above 1.
     */
    int pageIndex = 1;
    CommonAdapter<SellerProductVo> mCommonAdapter;
    SwipeToLoadHelper mSwipeToLoadHelper;
    public UmengShare umengShare;//友盟的分享工具盒
    Long mRecommendBuyerNo;//推荐的客户编号
    /**
     * Read once from the intent; it decides both the row button's label and action and whether
     * tapping a row opens product details.
     */
    boolean isRecommendCustomer;//是否发送推荐

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_product;
    }

    @Override
    protected void initViewsAndEvents() {
        isRecommendCustomer = getIntent().getBooleanExtra("isRecommendCustomer", false);
        mRecommendBuyerNo = getIntent().getLongExtra("mRecommendBuyerNo", 0L);

        initListHelper(this);
    }

    private void initListHelper(final Context context) {
        mCommonAdapter = getCommonAdapter(new ArrayList<SellerProductVo>());
        mSwipeToLoadHelper = new SwipeToLoadHelper(context);
        // The helper owns the swipe layout, the list and the adapter, and turns swipe gestures
        // into the onRefresh and onLoadMore callbacks below.
        mSwipeToLoadHelper.setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout));
        mSwipeToLoadHelper.setAbsListView((ListView) findViewById(R.id.swipe_target));

        mSwipeToLoadHelper.setCommonAdapter(mCommonAdapter);
        mSwipeToLoadHelper.setOnRefreshAndLoadMoreListener(new OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getSellerStoreProductList();
            }

            @Override
            public void onLoadMore() {
                // A failed load-more rolls pageIndex back, so the next load-more requests
                // the page that failed again.
                pageIndex += 1;
                getSellerStoreProductList();
            }

        });
        mSwipeToLoadHelper.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header is added to this list, so position is used directly as the adapter
                // index.
                SellerProductVo sellerProductVo = mCommonAdapter.getItem(position);
                // In recommend mode tapping a row does nothing; sending is done only through the
                // row button.
                if (!isRecommendCustomer) {
                    Intent weChatIntent = new Intent(RecommendProductActivity.this, MedicineDetailsActivity.class);
                    weChatIntent.putExtra("ProductCode", sellerProductVo.getProductCode());
                    weChatIntent.putExtra("ProductType", 2);
                    startActivity(weChatIntent);
                }
            }
        });
        // Asks for an automatic refresh on open; the onRefresh callback above is what resets
        // pageIndex to 1 and fetches.
        mSwipeToLoadHelper.autoRefresh();
    }

    private CommonAdapter getCommonAdapter(List<SellerProductVo> list) {
        return new CommonAdapter<SellerProductVo>(this, list, R.layout.activity_recommend_product_item) {
            @Override
            public void convert(ViewHolder holder, final SellerProductVo item) {

                ImageView ivMedicine = (ImageView) holder.getView(R.id.ivMedicine);
                Button btnMedicine = (Button) holder.getView(R.id.btnMedicine);
                TextView tvMedicineName = (TextView) holder.getView(R.id.tvMedicineName);
                TextView tvMedicinePrice = (TextView) holder.getView(R.id.tvMedicinePrice);
                TextView tvCommission = (TextView) holder.getView(R.id.tvCommission);

                ImageProxy.getInstance().loadListSmall(mContext, ivMedicine, item.getProductImgUrl(), R.drawable.store_detail_product_img);//展示图片
                tvMedicineName.setText(StringUtils.noNull(item.getProductName()));
                // Price and commission go through fenToYuan before display and get the yuan sign
                // in front.
                tvMedicinePrice.setText("￥" + Utils.fenToYuan(item.getProductSalesPrice()));//售价
                tvCommission.setText("￥" + Utils.fenToYuan(item.getCommission()));//佣金
                if (isRecommendCustomer) {//发送
                    btnMedicine.setText("发送");
                } else {
                    btnMedicine.setText("分享");
                }
                // The listener is set again on every convert, so a recycled row view always acts
                // on the item it currently shows.
                btnMedicine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isRecommendCustomer) {//直接发送给用户
                            UIHelper.recommendRecipeToBuyer(mContext, null, item.getProductCode(), mRecommendBuyerNo);
                        } else {//分享

                            // Created lazily and kept in the field, so one share tool serves every
                            // share from this screen; it stays null if nothing is shared.
                            if (umengShare == null) {
                                umengShare = new UmengShare(RecommendProductActivity.this);
                            }

                            // The third argument is null here; only the product code identifies
                            // what is shared.
                            UIHelper.shareContent(RecommendProductActivity.this, umengShare, ShareType.Product, null, item.getProductCode());

                        }
                    }
                });
            }

        };
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "推荐单品";
    }

    @Override
    protected int getMenu() {
        // Unlike the recipe list, the search menu is shown in both modes, and the mode and buyer
        // number are passed on.
        return R.drawable.navbar_search_selector;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View menu) {
                Intent intent = new Intent(RecommendProductActivity.this, RecommendProductSearchActivity.class);
                intent.putExtra("isRecommendCustomer", isRecommendCustomer);
                intent.putExtra("mRecommendBuyerNo", mRecommendBuyerNo);
                startActivity(intent);
                // Passing 0 for both animations turns off the transition to the search screen.
                RecommendProductActivity.this.overridePendingTransition(0, 0);
            }
        };
    }

    /**
     * Fetches the page in pageIndex at the time of the call; both callbacks end the helper's
     * loading state before showing data or an error.
     */
    final void getSellerStoreProductList() {
        ApiClient.getSellerStoreProductList(false, UserInfo.getInstance().getUserId(), pageIndex, new ResultCallback<SellerProductListResponse>() {
            @Override
            public void onSuccess(SellerProductListResponse sellerProductListResponse) {
                mSwipeToLoadHelper.onLoadComplete();
                // Gives the helper the page number together with the rows, so it can handle the
                // first page and later pages differently.
                mSwipeToLoadHelper.onLoadData(pageIndex, sellerProductListResponse.getProductList());
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtils.show(RecommendProductActivity.this, errorMessage);
                // Rolls back only past the first page: a failed load-more at page 3 returns
                // pageIndex to 2, while a failed refresh leaves it at 1.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                mSwipeToLoadHelper.onLoadComplete();
                mSwipeToLoadHelper.showError(errorMessage);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null when the user never shared, so nothing needs clearing.
        if (umengShare != null) {
            umengShare.clearCache();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; after that, results for login flows the share
        // tool started are passed to the SSO handler for that request code, and codes without a
        // handler are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (umengShare != null) {
            UMSsoHandler ssoHandler = umengShare.getSocializeConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }
}
