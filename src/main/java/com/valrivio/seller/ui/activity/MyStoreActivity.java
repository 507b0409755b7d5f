/*
 * Shows the seller's own product list with pull-to-refresh and paging, sorting by commission or by
 * sales, filtering by catalog, and removing several products at once. A SwipeToLoadHelper drives
 * paging: its refresh and load-more callbacks set pageIndex and call getSellerStoreProductList,
 * and each result goes back to the helper through onLoadData. Selection state lives in mCheckMap,
 * keyed by product code, and is shared by the row adapter, the row click handler, the select-all
 * box and the delete action. Sort field, sort direction, catalog id and page index are fields that
 * each request reads, so the buttons change them before starting a refresh. A successful removal
 * starts a refresh, and onResume starts one when TransferRefresh's store flag is set.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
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
import com.valrivio.seller.entity.enums.OrderbyType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.mystore.SellerProductListResponse;
import com.valrivio.seller.entity.message.vo.BasicCatalogVo;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnFilterCallback;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.listener.OnRefreshAndLoadMoreListener;
import com.valrivio.seller.logic.filter.FilterMedicinePopupWindow;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;
import com.valrivio.seller.ui.views.ImageTextButton;
import com.valrivio.seller.views.swipetoloadlayout.SwipeToLoadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyStoreActivity extends BaseActivity {

    @ViewInject(R.id.btDeduct)
    private ImageTextButton btDeduct;
    @ViewInject(R.id.btSales)
    private ImageTextButton btSales;
    @ViewInject(R.id.btFilter)
    private RelativeLayout btFilter;
    @ViewInject(R.id.cbAllCart)
    CheckBox cbAllCart;
    @ViewInject(R.id.ivFilter)
    ImageView ivFilter;
    @ViewInject(R.id.tvFilter)
    TextView tvFilter;
    /**
     * Maps product code to checked state. A row click only toggles codes that are already keys
     * here, and each successful page load adds its codes as false.
     */
    HashMap<String, Boolean> mCheckMap;
    CommonAdapter<SellerProductVo> mCommonAdapter;
    SwipeToLoadHelper mSwipeToLoadHelper;
    /**
     * Query state read by every request: sort field, descending flag, 1-based page number and
     * catalog id. mCatalogId starts at -1 and is sent unchanged until a catalog is chosen in the
     * filter popup.
     */
    OrderbyType orderbyType = OrderbyType.Commission;
    boolean byDesc = true;//是否按降序排行
    int pageIndex = 1;
    Integer mCatalogId = -1;
    private FilterMedicinePopupWindow mFilterMedicinePopupWindow;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "店主精选";
    }

    @Override
    protected int getMenu() {
        return R.drawable.navbar_add_selector;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {

        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                startActivity(MedicineListActivity.class);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_store;
    }

    @Override
    protected void initViewsAndEvents() {

        // Created before initListHelper because that method starts the first request, and its
        // success callback writes into this map.
        mCheckMap = new HashMap<String, Boolean>();
        initListHelper(mContext);

        // The commission button starts selected, matching the default orderbyType Commission with
        // byDesc true.
        btDeduct.setText("奖励");
        btDeduct.setSortType(Bool.FALSE);
        btDeduct.setIsSelected(true);

        btSales.setText("销量");
        btSales.setSortType(Bool.FALSE);
        btSales.setIsSelected(false);

        //药品列表弹出筛选框
        mFilterMedicinePopupWindow = new FilterMedicinePopupWindow(mContext, new OnFilterCallback() {
            @Override
            public void onFilter(BasicCatalogVo catalogVo) {
                LogUtils.d("catalogVo = " + catalogVo.getName());
                //刷新数据
                mCatalogId = catalogVo.getCatalogId();
                tvFilter.setText(StringUtils.noNull(catalogVo.getName()));
                mCommonAdapter.clearAll();
                mSwipeToLoadHelper.setRefreshing();
            }
        });
    }

    /**
     * Connects the list view, adapter and paging callbacks to the helper, then loads page 1 behind
     * a wait dialog.
     */
    private void initListHelper(final Context context) {
        mCommonAdapter = getCommonAdapter(new ArrayList<SellerProductVo>());
        mSwipeToLoadHelper = new SwipeToLoadHelper(context);
        mSwipeToLoadHelper.setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout));
        mSwipeToLoadHelper.setAbsListView((ListView) findViewById(R.id.swipe_target));
        mSwipeToLoadHelper.setCommonAdapter(mCommonAdapter);
        mSwipeToLoadHelper.setOnRefreshAndLoadMoreListener(new OnRefreshAndLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        // New rows always arrive unchecked, so select-all is cleared on every
                        // refresh or load-more.
                        cbAllCart.setChecked(false);
                        pageIndex = 1;
                        getSellerStoreProductList(byDesc, orderbyType);
                    }

                    @Override
                    public void onLoadMore() {
                        cbAllCart.setChecked(false);
                        // The page number is raised before the request. onFailure lowers it again
                        // when the request fails.
                        pageIndex++;
                        getSellerStoreProductList(byDesc, orderbyType);
                    }

                });
        mSwipeToLoadHelper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as the adapter index.
                SellerProductVo sellerProductVo = mCommonAdapter.getItem(position);
                Intent intent = new Intent(context, MedicineDetailsActivity.class);
                intent.putExtra("ProductType", 2);
                intent.putExtra("ProductCode", sellerProductVo.getProductCode());
                startActivity(intent);
            }
        });

        //加载数据
        showWaitDialog();
        pageIndex = 1;
        getSellerStoreProductList(byDesc, orderbyType);
    }

    // 单击事件
    @OnClick({R.id.btDeduct, R.id.btSales, R.id.btFilter, R.id.cbAllCart, R.id.btDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btDeduct:
                //启动获取数据
                if (!mSwipeToLoadHelper.isRefreshing()) {
                    btDeduct.setIsSelected(true);
                    btSales.setIsSelected(false);
                    orderbyType = OrderbyType.Commission;
                    // byDesc is the negation of the button's sort-type value, so a sort type whose
                    // value is false, as set at start-up, means descending.
                    byDesc = !btDeduct.getSortType().isValue();
                    mSwipeToLoadHelper.setRefreshing();
                }
                break;
            case R.id.btSales:
                if (!mSwipeToLoadHelper.isRefreshing()) {
                    btDeduct.setIsSelected(false);
                    btSales.setIsSelected(true);
                    orderbyType = OrderbyType.Sales;
                    byDesc = !btSales.getSortType().isValue();
                    mSwipeToLoadHelper.setRefreshing();
                }
                break;
            case R.id.btFilter:
                // 改变筛选背景色
                tvFilter.setTextColor(getResources().getColor(R.color.green));
                ivFilter.setBackgroundResource(R.drawable.store_search_tab_funnel_pressed);
                mFilterMedicinePopupWindow.showPopupWindow(btFilter, new OnDialogClickListener() {
                    @Override
                    public void onCancel(View view) {
                        // 改变取消筛选时的背景色
                        tvFilter.setTextColor(getResources().getColor(R.color.color_808080));
                        ivFilter.setBackgroundResource(R.drawable.store_search_tab_funnel);
                    }

                    @Override
                    public void onConfirm(View view) {
                    }
                });
                break;
            case R.id.cbAllCart://全选
                // By the time the click arrives the box has already toggled itself, so its new
                // state is applied to every loaded row.
                if (cbAllCart.isChecked()) {
                    cbAllCart.setChecked(true);
                    checkAll(true);
                } else {
                    cbAllCart.setChecked(false);
                    checkAll(false);
                }
                break;
            case R.id.btDelete://移除
                // Collects the codes whose value is true. The list is final so the dialog's
                // confirm callback can read it.
                final List<String> list = new ArrayList<>();
                Iterator iter = mCheckMap.entrySet().iterator();
                Map.Entry entry;
                while (iter.hasNext()) {
                    entry = (Map.Entry) iter.next();
                    String key = (String) entry.getKey();
                    boolean val = (boolean) entry.getValue();
                    if (val) {
                        list.add(key);
                    }
                }
                // With nothing selected, only a toast is shown and no confirmation dialog opens.
                if (list.size() <= 0) {
                    ToastUtils.show(mContext, "请选择需要移除的药品！");
                } else {
                    DialogUtil.showDialog(mContext, "确认移除这些药品吗？", new OnDialogClickListener() {
                        @Override
                        public void onCancel(View v) {
                        }

                        @Override
                        public void onConfirm(View v) {
                            delStoreProduct(list);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断是否要刷新
        if (TransferRefresh.getInstance().isRefreshMyStore()){
            //刷新数据
            mSwipeToLoadHelper.setRefreshing();
        }
    }

    /**
     * Writes the given state for every row currently held by the adapter. The list is then
     * invalidated so convert redraws the rows from the map.
     */
    private void checkAll(boolean allCheckBoxChecked) {
        int size = mCommonAdapter.getDatas().size();
        for (int i = 0; i < size; i++) {
            mCheckMap.put(mCommonAdapter.getDatas().get(i).getProductCode(), allCheckBoxChecked);
        }
        mCommonAdapter.notifyDataSetInvalidated();
    }

    /**
     * Walks the loaded rows and stops at the first mapped code whose value is false; codes missing
     * from the map are skipped. With no rows, or no mapped rows, allChecked stays false and
     * select-all ends unchecked. Example: values true, false, true stop at the second row and
     * leave the box unchecked.
     */
    private void isCheckAll() {
        boolean allChecked = false;
        int size = mCommonAdapter.getDatas().size();
        for (int i = 0; i < size; i++) {
            if (mCheckMap != null && mCheckMap.containsKey(mCommonAdapter.getDatas().get(i).getProductCode())) {
                allChecked = mCheckMap.get(mCommonAdapter.getDatas().get(i).getProductCode());
                if (!allChecked)
                    break;
            }
        }
        if (allChecked) {
            cbAllCart.setChecked(true);
        } else {
            cbAllCart.setChecked(false);
        }
    }


    /**
     * convert runs for each row as it is drawn and binds that row's SellerProductVo to the item
     * views.
     */
    private CommonAdapter getCommonAdapter(List<SellerProductVo> list) {
        return new CommonAdapter<SellerProductVo>(mContext,
                list, R.layout.fragment_store_cart_list_medicine_item) {
            @Override
            public void convert(ViewHolder holder, final SellerProductVo vo) {

                ImageView ivStoreMedicine = (ImageView) holder.getView(R.id.ivStoreMedicine);
                CheckBox cbStoreMedicine = (CheckBox) holder.getView(R.id.cbStoreMedicine);

                RelativeLayout btStoreMedicine = (RelativeLayout) holder.getView(R.id.btStoreMedicine);
                // A new listener is created on each bind, so it refers to the product and checkbox
                // of the row as it is drawn now.
                btStoreMedicine.setOnClickListener(new BtStoreMedicineClick(vo, cbStoreMedicine));

                // The checkbox is set only when the code is a key in the map. Otherwise it keeps
                // whatever state the reused row view had.
                if (mCheckMap != null && mCheckMap.containsKey(vo.getProductCode()))
                    cbStoreMedicine.setChecked(mCheckMap.get(vo.getProductCode()));

                holder.setText(R.id.tvProductName, StringUtils.noNull(vo.getProductName()));//显示药品名
                // Price and commission both go through Utils.fenToYuan and get the ¥ prefix.
                // Counts pass through StringUtils.noNull.
                holder.setText(R.id.tvProductSalesPrice, "￥" + Utils.fenToYuan(vo.getProductSalesPrice()));//显示价格
                holder.setText(R.id.tvCommission, "￥" + Utils.fenToYuan(vo.getCommission()));//显示店家奖励
                holder.setText(R.id.tvNumber, "" + StringUtils.noNull(vo.getProductCount()));//显示商品数量
                holder.setText(R.id.tvSalesTotal, "" + StringUtils.noNull(vo.getSalesTotal()));//店铺售出总数
                // store_detail_product_img is the placeholder drawable given to the image loader.
                ImageProxy.getInstance().loadListSmall(mContext, ivStoreMedicine, vo.getProductImgUrl(), R.drawable.store_detail_product_img);

            }
        };
    }

    /**
     * 点击checkbox 选中
     */
    class BtStoreMedicineClick implements View.OnClickListener {
        private SellerProductVo sellerProductVo;
        private CheckBox cbStoreMedicine;

        public BtStoreMedicineClick(SellerProductVo sellerProductVo, CheckBox cbStoreMedicine) {
            this.sellerProductVo = sellerProductVo;
            this.cbStoreMedicine = cbStoreMedicine;
        }

        @Override
        public void onClick(View v) {
            // The map entry and the checkbox are flipped together, then select-all is recomputed
            // from the map.
            if (mCheckMap != null && mCheckMap.containsKey(sellerProductVo.getProductCode())) {
                if (mCheckMap.get(sellerProductVo.getProductCode())) {
                    mCheckMap.put(sellerProductVo.getProductCode(), false);
                    cbStoreMedicine.setChecked(false);
                } else {
                    mCheckMap.put(sellerProductVo.getProductCode(), true);
                    cbStoreMedicine.setChecked(true);
                }
                isCheckAll();
            }
        }

    }

    /**
     * 获得精选药品信息
     */
    final void getSellerStoreProductList(final boolean byDesc, final OrderbyType orderbyType) {
        // The refresh flag is cleared at the start of each request, so onResume won't reload again
        // for a load already under way.
        TransferRefresh.getInstance().setRefreshMyStore(false);
        //清除mCheck中保存的Key
        if(pageIndex <=1){
            if(mCheckMap!=null)
                mCheckMap.clear();
        }
        ApiClient.getSellerStoreProductList(true, UserInfo.getInstance().getUserId(), pageIndex, byDesc, orderbyType,mCatalogId, new ResultCallback<SellerProductListResponse>() {
            @Override
            public void onSuccess(SellerProductListResponse message) {
                //初始化每个元素选中状态
                for (int i = 0; i < message.getProductList().size(); i++) {
                    // Each returned code is entered as unchecked. A code that is already present
                    // is reset to false.
                    mCheckMap.put(message.getProductList().get(i).getProductCode(), false);
                }
                // The indicator stops first, then the helper gets the page number along with the
                // rows.
                dismissWaitDialog();
                mSwipeToLoadHelper.onLoadComplete();
                mSwipeToLoadHelper.onLoadData(pageIndex, message.getProductList());
            }

            @Override
            public void onFailure(String message) {
                dismissWaitDialog();
                ToastUtils.show(mContext, message);
                mSwipeToLoadHelper.onLoadComplete();
                // On failure a load-more's page number is rolled back, so the next load-more asks
                // for the same page again.
                if (pageIndex > 1)
                    pageIndex--;
                // The helper shows the error message after the page rollback above.
                mSwipeToLoadHelper.showError(message);
            }
        });
    }

    /**
     * 移除精选药品信息
     */
    final void delStoreProduct(final List<String> productCodes) {
        // On success a refresh reloads page 1, which clears mCheckMap. On failure the selection is
        // kept, so the user can confirm again.
        showWaitDialog();
        ApiClient.delStoreProduct(UserInfo.getInstance().getUserId(), productCodes, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage message) {
                dismissWaitDialog();
                //刷新数据
                mSwipeToLoadHelper.setRefreshing();
            }

            @Override
            public void onFailure(String message) {
                dismissWaitDialog();
                ToastUtils.show(mContext, message);
            }
        });
    }

}
