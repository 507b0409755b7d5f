/*
 * Lists the products of one catalog, optionally limited to one store, as a lazily loaded pager
 * page with pull-to-refresh and paging; a tap opens the product details. On the page's first
 * display, initLazyViewsAndEvents reads the filters from the arguments, builds the adapter and
 * RecyclerViewHelper, and starts a refresh. The refresh and load-more listeners set pageIndex and
 * call getProductList, whose callbacks report to the same helper.
 */
package com.valrivio.seller.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.CatalogType;
import com.valrivio.seller.entity.enums.StoreQueryType;
import com.valrivio.seller.entity.message.client.product.ProductListResponse;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.activity.MedicineDetailsActivity;
import com.valrivio.seller.ui.base.BaseLazyFragment;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;

/**
 * 分类商品列表：CatalogItemListActivity的一页，列出参数CatalogId分类(可限定店铺)下的商品，点击进入商品详情。
 */
public class CatalogItemListFragment extends BaseLazyFragment {

    private RecyclerViewHelper mRecyclerViewHelper;
    /**
     * The 1-based page of the next request. Refresh resets it, load more raises it first, and a
     * failed later page lowers it back.
     */
    private int pageIndex = 1;
    private Integer catalogId;
    private CatalogType catalogType;
    private StoreQueryType storeQueryType;
    private Long storeId;

    @Override
    protected int getLazyLayoutId() {
        return R.layout.fragment_catalog_item_list;
    }

    @Override
    protected void initLazyViewsAndEvents() {
        // CatalogId is read as an int, so a missing value becomes 0.
        catalogId = getArguments().getInt("CatalogId");
        // CatalogType must be the exact name of a CatalogType constant. An unknown name throws
        // IllegalArgumentException, and a missing one throws NullPointerException.
        catalogType = CatalogType.valueOf(getArguments().getString("CatalogType"));
        // A missing StoreId is read as 0.
        storeId = getArguments().getLong("StoreId");
        String typeName = getArguments().getString("StoreQueryType");
        // An absent or empty StoreQueryType leaves storeQueryType null, and the request then sends
        // null.
        if (!TextUtils.isEmpty(typeName)) {
            storeQueryType = StoreQueryType.valueOf(typeName);
        }
        // Final so that the click listener below can read the tapped item from it.
        final BaseQuickAdapter<ProductVo, BaseViewHolder> adapter = new BaseQuickAdapter<ProductVo, BaseViewHolder>(R.layout.item_multiple_images, new ArrayList<ProductVo>()) {
            @Override
            public void convert(BaseViewHolder holder, ProductVo productVo) {
                holder.setText(R.id.item_tv_name, StringUtils.noNull(productVo.getProductName()));
                holder.setText(R.id.tv_price, "¥" + Utils.fenToYuan(productVo.getProductSalesPrice()));
                // The commission text has no ¥ sign, unlike the price.
                holder.setText(R.id.tv_commission, Utils.fenToYuan(productVo.getCommission()));
                ImageView image = holder.getView(R.id.iv_image);
                ImageProxy.getInstance().loadListSmall(mContext, image, productVo.getProductImgUrl(), R.mipmap.ic_ico_default);
            }
        };
        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) rootView.findViewById(R.id.swipe_target))
                .setCommonAdapter(adapter)
                .setEnableDivider(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pageIndex = 1;
                        getProductList();
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        pageIndex++;
                        getProductList();
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        Intent intent = new Intent(mContext, MedicineDetailsActivity.class);
                        // Only the product code is handed over, under the key ProductCode.
                        intent.putExtra("ProductCode", adapter.getItem(position).getProductCode());
                        startActivity(intent);
                    }
                })
                .setComplete();
        mRecyclerViewHelper.autoRefresh();
    }

    private void getProductList() {
        // The page this request was made for, kept because pageIndex can change before the reply
        // arrives. Example: load more sends page 3. If a refresh sets pageIndex to 1 before page 3
        // fails, the failure leaves 1 alone. Without the refresh, 3 drops to 2 and the next load
        // more asks for page 3 again.
        final int requestedPage = pageIndex;
        ApiClient.getProductList(pageIndex, catalogType, catalogId, storeQueryType, storeId, null, null, new ResultCallback<ProductListResponse>() {
            @Override
            public void onSuccess(ProductListResponse response) {
                mRecyclerViewHelper.onLoadData("暂无商品", pageIndex, response.getProducts());
            }

            @Override
            public void onFailure(String msg) {
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                }
                // A failure is shown as a toast and is also passed to the helper's showError.
                Utils.showToast(msg);
                mRecyclerViewHelper.showError(msg);
            }
        });
    }
}
