/*
 * Shows the seller's storefront: a header with store name, memo and logo read from UserInfo, above
 * a paged grid of that seller's products fetched through ApiClient. initViewsAndEvents builds the
 * header, adapter and SwipeToLoadHelper, then requests page one. Each load-more raises pageIndex
 * before fetching, and a failed fetch lowers it again, so pageIndex is shared state between the
 * scroll helper and the network callbacks. Scrolling fades the title bar in over the header's
 * height, tapping a product opens its detail screen, and onResume re-reads UserInfo when
 * TransferRefresh asks for it.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.InjectUtils;
import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;
import com.ralrelia.common.utils.LogUtils;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.GridViewWithHeaderAndFooter;
import com.ralrelia.common.views.OnScrollYListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.client.mystore.SellerProductListResponse;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.ui.views.image.CircleImageView;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.listener.OnRefreshAndLoadMoreListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.Utils;
import com.valrivio.seller.views.swipetoloadlayout.SwipeToLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class FranchiserActivity extends BaseActivity implements View.OnClickListener{

    @ViewInject(R.id.ivAvatar)
    CircleImageView ivAvatar;

    @ViewInject(R.id.tvFranchiserName)
    TextView tvFranchiserName;

    @ViewInject(R.id.tvFranchiserExplain)
    TextView tvFranchiserExplain;

    @ViewInject(R.id.titlebar)
    RelativeLayout titlebar;

    CommonAdapter<SellerProductVo> mCommonAdapter;
    SwipeToLoadHelper mSwipeToLoadHelper;

    /**
     * Fade distance in pixels for the title bar, set once in initViewsAndEvents from 140 dp.
     */
    int headerViewHeight;
    /**
     * One-based page number of the most recently requested product page.
     */
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_franchiser;
    }

    @Override
    protected void initViewsAndEvents() {
        // Computed here rather than in the field initializer because the conversion needs this
        // Activity as its context.
        headerViewHeight = ScreenUtils.dip2pix(this, 140);
        initListHelper(this);
    }

    /**
     * Both the background button and the avatar lead to the same store-info editing screen.
     */
    @OnClick({R.id.btChangeBg, R.id.ivAvatar})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btChangeBg:
            case R.id.ivAvatar:
                startActivity(StoreBasicInfoActivity.class);
                break;
        }
    }

    private void initListHelper(Context context) {
        View headerView = ViewUtils.inflateView(this, R.layout.activity_franchiser_header);

        // Binds the header's annotated fields to views inside headerView before setSellerStoreInfo
        // writes into them.
        InjectUtils.inject(this, headerView);
        setSellerStoreInfo();

        // Starts empty; product pages reach it only through mSwipeToLoadHelper.onLoadData.
        mCommonAdapter = getCommonAdapter(new ArrayList<SellerProductVo>());

        mSwipeToLoadHelper = new SwipeToLoadHelper(context);
        mSwipeToLoadHelper.setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout));
        mSwipeToLoadHelper.setAbsListView((GridViewWithHeaderAndFooter)findViewById(R.id.swipe_target));
        // Pull-to-refresh is off, which is why onRefresh below does nothing and only load-more
        // fetches data.
        mSwipeToLoadHelper.setRefreshEnabled(false);

        mSwipeToLoadHelper.addHeaderView(headerView);
        mSwipeToLoadHelper.setCommonAdapter(mCommonAdapter);

        mSwipeToLoadHelper.setOnRefreshAndLoadMoreListener(new OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so the callback sees the new page; onFailure steps
                // it back if the request fails.
                pageIndex += 1;
                getSellerStoreProductList();
            }
        });


        mSwipeToLoadHelper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //jump to detail page by product code
                String productCode = mCommonAdapter.getItem(position).getProductCode();
                // Products without a code are not opened, since the detail screen is looked up by
                // that code.
                if (!StringUtils.isEmpty(productCode)) {
                    Intent intent = new Intent(FranchiserActivity.this, MedicineDetailsActivity.class);
                    intent.putExtra("ProductCode", productCode);
                    intent.putExtra("ProductType", 2);
                    FranchiserActivity.this.startActivity(intent);
                }
            }
        });

        // Must follow setAbsListView, because the scroll listener is built on the helper's list
        // view.
        setTitlebarAlpha();

        showWaitDialog();

        // Reset so the first request is page one; the wait dialog shown above is dismissed in both
        // callbacks.
        pageIndex = 1;
        getSellerStoreProductList();
    }

    @Override
    protected void onResume() {
        // Refreshes the header and title from UserInfo only when TransferRefresh reports a change.
        if(TransferRefresh.getInstance().isRefreshWorkStation()){
            setSellerStoreInfo();
            tvTitle.setText(StringUtils.noNull(UserInfo.getInstance().getStoreName()));
        }
        super.onResume();
    }

    private void setTitlebarAlpha() {
        // Title and bar start hidden and transparent; the scroll listener below reveals them as
        // the header scrolls away.
        tvTitle =  (TextView) findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.INVISIBLE);
        titlebar.getBackground().setAlpha(0);

        mSwipeToLoadHelper.setOnScrollYListener(new OnScrollYListener(mSwipeToLoadHelper.getAbsListView()) {
            @Override
            protected void onScrollY(int scrollY) {
                LogUtils.e("scrollY = " + scrollY);

                // Alpha grows linearly with scroll: with headerViewHeight 420 and scrollY 210, f
                // is 0.5 and alpha is 127.
                if(scrollY > 0 && scrollY < headerViewHeight) {
                    float f = (float)scrollY / headerViewHeight;
                    int alpha = (int)(f * 255);

                    titlebar.getBackground().setAlpha(alpha);
                } else if(scrollY >= headerViewHeight) {
                    titlebar.getBackground().setAlpha(255);
                } else if(scrollY <= 0) {
                    titlebar.getBackground().setAlpha(0);
                }

                // Strictly greater: at exactly headerViewHeight the bar is already opaque but the
                // title stays hidden.
                if(scrollY > headerViewHeight) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private CommonAdapter getCommonAdapter(List<SellerProductVo> data) {
        CommonAdapter<SellerProductVo> commonAdapter = new CommonAdapter<SellerProductVo>(FranchiserActivity.this, data, R.layout.activity_store_product_grid_item) {
            @Override
            public void convert(ViewHolder helper, SellerProductVo item) {
                // Items with a null product code get no text, price or image bound.
                if(item.getProductCode() != null) {

                    helper.setText(R.id.tvMedicineName, StringUtils.noNull(item.getProductName()));
                    if(item.getProductSalesPrice() != null) {
                        // Prices arrive in fen and are shown in yuan via Utils.fenToYuan.
                        helper.setText(R.id.tvMedicineSalesPrice, "￥" + Utils.fenToYuan(item.getProductSalesPrice()));
                        TextView tvMedicineOriginalPrice = (TextView) helper.getView(R.id.tvMedicineOriginalPrice);
                        // Strike-through marks this as the crossed-out original price next to the
                        // sales price.
                        tvMedicineOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // Shows the list price when present, otherwise repeats the sales price in
                        // the struck-through field.
                        if(item.getProductPrice() != null && item.getProductPrice() != item.getProductSalesPrice())
                            tvMedicineOriginalPrice.setText("￥" + Utils.fenToYuan(item.getProductPrice()));
                        else
                            tvMedicineOriginalPrice.setText("￥" + Utils.fenToYuan(item.getProductSalesPrice()));
                    }

                    ImageView ivAvatar = (ImageView) helper.getView(R.id.ivMedicine);
                    // Falls back to the default product drawable while loading or when no image is
                    // available.
                    ImageProxy.getInstance().loadListMedium(mContext, ivAvatar, item.getProductImgUrl(), com.valrivio.seller.R.drawable.store_category_product_default);
                    helper.setOnClickListener(R.id.ivShopCart, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            }
        };

        return commonAdapter;
    }

    private void setSellerStoreInfo() {
        UserInfo userInfo = UserInfo.getInstance();
        tvFranchiserName.setText(StringUtils.noNull(userInfo.getStoreName()));
        // The two full-width spaces indent the memo like the start of a paragraph.
        tvFranchiserExplain.setText("　　" + StringUtils.noNull(userInfo.getMemo()));
        ImageProxy.getInstance().loadOnceOriginal(this, ivAvatar, userInfo.getLogoUrl(), R.drawable.personal_store_logo);
    }

    final void getSellerStoreProductList() {
        // Requests the current pageIndex for the seller's user id; both callbacks read that same
        // field.
        ApiClient.getSellerStoreProductList(false, UserInfo.getInstance().getUserId(), pageIndex, new ResultCallback<SellerProductListResponse>() {
            @Override
            public void onSuccess(SellerProductListResponse response) {
                dismissWaitDialog();
                mSwipeToLoadHelper.onLoadComplete();
                // Hands the returned list with its page number to the helper, which updates the
                // grid.
                mSwipeToLoadHelper.onLoadData(false, pageIndex, response.getProductList());
            }

            @Override
            public void onFailure(String errMsg) {
                dismissWaitDialog();
                ToastUtils.show(FranchiserActivity.this, errMsg);
                // Steps back so the next load-more retries the failed page; page one is never
                // lowered below one.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                mSwipeToLoadHelper.onLoadComplete();
            }
        });
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        // The title bar shows the store name held in UserInfo.
        return UserInfo.getInstance().getStoreName();
    }

    @Override
    protected int getMenu() {
        return R.drawable.navbar_search_selector;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
            }
        };
    }
}
