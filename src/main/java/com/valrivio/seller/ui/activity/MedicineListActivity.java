/*
 * Shows a paged list of products that the seller can add to a store, sorted by commission or by
 * sales and narrowed by a catalog picked in a filter popup. The fields pageIndex, mCatalogId,
 * mSortField and sortType hold the current query, and getMedicineList reads them on each refresh
 * or load-more fired by the swipe helper. Each row shows name, price, commission and image, plus
 * an add button that calls addStoreProduct. Tapping a row opens the detail screen for a result.
 * Both a successful add and that result end in updateProductState, which marks the matching row as
 * joined and redraws the list.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.abslistview.CommonAdapter;
import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;
import com.ralrelia.common.utils.LogUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.CatalogType;
import com.valrivio.seller.entity.enums.ProductSortField;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.product.ProductListResponse;
import com.valrivio.seller.entity.message.vo.BasicCatalogVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnFilterCallback;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.listener.OnRefreshAndLoadMoreListener;
import com.valrivio.seller.logic.filter.FilterMedicinePopupWindow;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.Utils;
import com.valrivio.seller.ui.views.ImageTextButton;
import com.valrivio.seller.views.swipetoloadlayout.SwipeToLoadHelper;

import java.util.ArrayList;
import java.util.List;

public class MedicineListActivity extends BaseActivity {

    //列表
    SwipeToLoadHelper mSwipeToLoadHelper;
    /**
     * Backs the list. convert draws each row, and updateProductState edits rows in place before
     * notifying it.
     */
    CommonAdapter<ProductVo> mCommonAdapter;
    /**
     * Page number of the next request. A refresh resets it to 1, a load-more raises it, and a
     * failed load-more lowers it again.
     */
    int pageIndex = 1;

    //筛选
    @ViewInject(R.id.btDeduct)
    private ImageTextButton btDeduct;
    @ViewInject(R.id.btSales)
    private ImageTextButton btSales;
    @ViewInject(R.id.btFilter)
    private RelativeLayout btFilter;
    @ViewInject(R.id.tvFilter)
    TextView tvFilter;
    @ViewInject(R.id.ivFilter)
    ImageView ivFilter;
    private FilterMedicinePopupWindow mFilterMedicinePopupWindow;
    /**
     * Catalog sent with every list request. It starts at -1 until the filter popup reports a
     * catalog.
     */
    Integer mCatalogId = -1;
    Bool sortType = Bool.FALSE;
    /**
     * Starts on Commission to match btDeduct, which initViewsAndEvents marks as the selected sort
     * button.
     */
    ProductSortField mSortField = ProductSortField.Commission;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_list;
    }

    @Override
    protected void initViewsAndEvents() {
        initListHelper(this);

        // Sets the two sort buttons up so that only btDeduct is selected, in line with the
        // starting mSortField.
        btDeduct.setText("奖励");
        btDeduct.setSortType(Bool.FALSE);
        btDeduct.setIsSelected(true);
        btSales.setText("销量");
        btSales.setSortType(Bool.FALSE);
        btSales.setIsSelected(false);

        mFilterMedicinePopupWindow = new FilterMedicinePopupWindow(this, new OnFilterCallback() {
            @Override
            public void onFilter(BasicCatalogVo catalogVo) {
                LogUtils.d("catalogVo = " + catalogVo.getName());
                // The catalog id is stored before the refresh is started, so the reload requests
                // the new catalog.
                mCatalogId = catalogVo.getCatalogId();
                tvFilter.setText(StringUtils.noNull(catalogVo.getName()));
                mSwipeToLoadHelper.setRefreshing();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is handled, and requestCode is not checked. The position falls back to
        // 0 when the extra is missing, and updateProductState then confirms it against the product
        // code.
        if (resultCode == 1) {
            String productCode = data.getStringExtra("ProductCode");
            int realPosition = data.getIntExtra("Position", 0);

            //刷新商品状态
            updateProductState(mCommonAdapter.getDatas(), productCode, realPosition);
        }
    }

    /**
     * Creates the adapter over an empty list and wires the swipe helper to the layout, the
     * ListView and the listeners. autoRefresh runs last, so the first load starts only after the
     * listeners exist.
     */
    private void initListHelper(Context context) {
        mCommonAdapter = getCommonAdapter(new ArrayList<ProductVo>());
        mSwipeToLoadHelper = new SwipeToLoadHelper(context);
        mSwipeToLoadHelper.setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout));
        mSwipeToLoadHelper.setAbsListView((ListView) findViewById(R.id.swipe_target));
        mSwipeToLoadHelper.setCommonAdapter(mCommonAdapter);
        mSwipeToLoadHelper.setOnRefreshAndLoadMoreListener(new OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getMedicineList(mSortField, sortType);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request and is lowered again on failure, so the
                // next load-more asks for the failed page again.
                ++pageIndex;
                getMedicineList(mSortField, sortType);
            }
        });
        mSwipeToLoadHelper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped row's position and code go to the detail screen. It hands both back
                // through onActivityResult so that the same row can be updated.
                ProductVo bean = mCommonAdapter.getItem(i);
                Intent intent = new Intent(MedicineListActivity.this, MedicineDetailsActivity.class);
                intent.putExtra("ProductType", 1);
                intent.putExtra("Position", i);
                intent.putExtra("ProductCode", bean.getProductCode());
                startActivityForResult(intent, 1);
            }
        });
        mSwipeToLoadHelper.autoRefresh();
    }

    /**
     * The list passed in here is captured by every row's add button, so addStoreProduct and
     * updateProductState work on the adapter's own list.
     */
    private CommonAdapter getCommonAdapter(final List<ProductVo> list) {
        return new CommonAdapter<ProductVo>(MedicineListActivity.this, list, R.layout.activity_medicine_list_item) {
            @Override
            public void convert(final ViewHolder viewHolder, final ProductVo bean) {
                viewHolder.setText(R.id.tvMedicineName, StringUtils.noNull(bean.getProductName()));
                viewHolder.setText(R.id.tvMedicinePrice, "￥" + Utils.fenToYuan(bean.getProductSalesPrice()));
                TextView noPriceView = (TextView) viewHolder.getView(R.id.tvMedicineNoPrice);
                noPriceView.setText("￥" + Utils.fenToYuan(bean.getCommission()));
                final ImageView mMedicineImageView = (ImageView) viewHolder.getView(R.id.ivMedicine);
                ImageProxy.getInstance().loadListSmall(mContext, mMedicineImageView, bean.getProductImgUrl(), R.drawable.store_detail_product_img);

                ImageView mMedicineBtn = (ImageView) viewHolder.getView(R.id.btnMedicine);
                //判断是否店内展售
                if (bean.getIsJoinStore().isValue()) {
                    mMedicineBtn.setEnabled(false);
                    mMedicineBtn.setImageResource(R.drawable.store_detail_btn_add_pressed);
                } else {
                    mMedicineBtn.setEnabled(true);
                    mMedicineBtn.setImageResource(R.drawable.store_detail_btn_add);
                }
                mMedicineBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the button is clicked, not when the row is
                        // bound.
                        addStoreProduct(list, bean.getProductCode(), viewHolder.getRealPosition());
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
        return "添加商品";
    }

    @Override
    protected int getMenu() {
        return R.drawable.navbar_search_selector;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                startActivity(SearchActivity.class);
            }
        };
    }


    /**
     * Both sort buttons are ignored while a refresh is running. Otherwise the other button is
     * deselected, that button's sort type is copied and its field is chosen before a refresh is
     * requested.
     */
    @OnClick({R.id.btSales, R.id.btDeduct, R.id.btFilter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btDeduct:
                if (mSwipeToLoadHelper.isRefreshing()) {
                    return;
                }
                btSales.setIsSelected(false);
                btDeduct.setIsSelected(true);
                sortType = btDeduct.getSortType();
                mSortField = ProductSortField.Commission;
                mSwipeToLoadHelper.setRefreshing();
                break;
            case R.id.btSales:
                if (mSwipeToLoadHelper.isRefreshing()) {
                    return;
                }
                btDeduct.setIsSelected(false);
                btSales.setIsSelected(true);
                sortType = btSales.getSortType();
                mSortField = ProductSortField.SalesTotal;
                mSwipeToLoadHelper.setRefreshing();
                break;
            case R.id.btFilter:
                //显示popupwindow
                tvFilter.setTextColor(getResources().getColor(R.color.green));
                ivFilter.setBackgroundResource(R.drawable.store_search_tab_funnel_pressed);
                mFilterMedicinePopupWindow.showPopupWindow(btFilter, new OnDialogClickListener() {
                    @Override
                    public void onCancel(View view) {
                        tvFilter.setTextColor(getResources().getColor(R.color.color_808080));
                        ivFilter.setBackgroundResource(R.drawable.store_search_tab_funnel);
                    }

                    @Override
                    public void onConfirm(View view) {
                    }
                });
                break;
        }
    }

    /**
     * 获取商品列表
     *
     * @param orderBy    排序字段
     * @param sortedType 排序方式
     */
    final void getMedicineList(ProductSortField orderBy, Bool sortedType) {
        // Page, catalog, field and sort type all come from the caller or the activity's fields.
        // The two null arguments leave those request options unset.
        ApiClient.getProductList(pageIndex, CatalogType.ProductCatalog, mCatalogId, null, null, orderBy, sortedType, new ResultCallback<ProductListResponse>() {
            @Override
            public void onSuccess(ProductListResponse bean) {
                mSwipeToLoadHelper.onLoadComplete();
                // The page number tells the helper whether this result starts a new list or
                // extends the current one.
                mSwipeToLoadHelper.onLoadData(pageIndex, bean.getProducts());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(MedicineListActivity.this, msg);
                // Undoes the raise made in onLoadMore. Page 1 is never lowered, so a failed
                // refresh still requests page 1 next time.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSwipeToLoadHelper.onLoadComplete();
                mSwipeToLoadHelper.showError(msg);
            }
        });
    }

    /**
     * Shows a wait dialog and sends a single product code as a one-item list. Both callbacks
     * dismiss the dialog.
     */
    final void addStoreProduct(final List<ProductVo> list, final String productCode, final int realPosition) {
        showWaitDialog();
        List<String> stringList = new ArrayList<>();
        stringList.add(productCode);
        ApiClient.addStoreProduct(UserInfo.getInstance().getUserId(), stringList, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage bean) {
                dismissWaitDialog();

                //我的商店首页是否刷新
                TransferRefresh.getInstance().setRefreshMyStore(true);

                // Uses the list and position captured when the button was clicked to mark the row
                // as joined.
                updateProductState(list, productCode, realPosition);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(MedicineListActivity.this, msg);
                dismissWaitDialog();
            }
        });
    }

    /**
     * 详情页处理状态，更新adapter
     */
    final void updateProductState(List<ProductVo> list, String productCode, int realPosition) {
        // Returns quietly on an empty code or a position outside the list (an empty list
        // included), and that covers a detail result that carries no product code.
        if (!TextUtils.isEmpty(productCode) && list != null
                && realPosition >= 0 && realPosition < list.size()) {
            ProductVo vo = list.get(realPosition);
            // Checks the code at that position so that a stale position cannot mark another
            // product. For example, if position 3 was taken for code A but row 3 now holds B,
            // nothing changes.
            if (vo != null && vo.getProductCode().equals(productCode)) {
                vo.setIsJoinStore(Bool.TRUE);
                // Redraws the rows, so convert shows the disabled add button for the updated
                // product.
                mCommonAdapter.notifyDataSetChanged();
            }
        }
    }


}
