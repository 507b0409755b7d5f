/*
 * Shows the seller's store products as a paged, pull-to-refresh list from which products are added
 * to the prescription built in RecipeAddActivity. Every load goes through
 * getSellerStoreProductList, which sends the current sort field, sort direction, category id and
 * page. The sort buttons and the category popup change those fields and then start a refresh,
 * which resets the page to 1. Selection state is not kept here: each row reads
 * RecipeAddActivity.getInstance().mSelectSellerProductVos, and a tap on the check mark hands the
 * product to RecipeAddActivity.callBack. The toolbar menu opens the search screen, which adds to
 * the same shared list.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.R;
import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.OrderbyType;
import com.valrivio.seller.entity.message.client.mystore.SellerProductListResponse;
import com.valrivio.seller.entity.message.vo.BasicCatalogVo;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnFilterCallback;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.filter.FilterMedicinePopupWindow;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.ImageTextButton;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 */
public class RecipeAddMedicineActivity extends BaseActivity {

    /**
     * Sorts by OrderbyType.Commission and starts selected, matching the default value of
     * orderbyType.
     */
    @BindView(R.id.bt_deduct)
    ImageTextButton btDeduct;
    @BindView(R.id.bt_sales)
    ImageTextButton btSales;
    /**
     * Opens the category popup; tvFilter and ivFilter inside it are restyled while the popup is
     * open.
     */
    @BindView(R.id.bt_filter)
    RelativeLayout btFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    private RecyclerViewHelper mRecyclerViewHelper;
    /**
     * Created once in initListHelper; when the category changes, its backing list is cleared in
     * place rather than replaced.
     */
    private BaseQuickAdapter<SellerProductVo, BaseViewHolder> mCommonAdapter;
    /**
     * Each row shows image, name, price and commission, plus a check mark whose state is read from
     * RecipeAddActivity's shared selection list every time the row is bound, so
     * notifyDataSetChanged is enough to bring the marks up to date.
     */
    private BaseQuickAdapter<SellerProductVo, BaseViewHolder> getCommonAdapter(List<SellerProductVo> datas) {
        return new BaseQuickAdapter<SellerProductVo, BaseViewHolder>(R.layout.view_list_item_medicine, datas) {

            @Override
            public void convert(BaseViewHolder baseViewHolder, final SellerProductVo item) {
                try {

                    ImageView ivImage = baseViewHolder.getView(R.id.iv_image);
                    ImageProxy.getInstance().loadListSmall(mContext, ivImage, item.getProductImgUrl(), R.drawable.iv_default);

                    baseViewHolder.setText(R.id.tv_title, item.getProductName() + "");
                    baseViewHolder.setText(R.id.tv_price, "¥" + Utils.fenToYuan(item.getProductSalesPrice()));
                    baseViewHolder.setText(R.id.tv_add, Utils.fenToYuan(item.getCommission()));

                    // Membership uses List.contains, so the equals of SellerProductVo decides
                    // whether a product counts as already added.
                    boolean isContains = RecipeAddActivity.getInstance().mSelectSellerProductVos.contains(item);
                    ImageView check = baseViewHolder.getView(R.id.iv_check);
                    check.setVisibility(View.VISIBLE);
                    if (isContains) {
                        // An added product shows the selected icon and a disabled check, so it
                        // cannot be added twice from this row.
                        check.setEnabled(false);
                        check.setImageResource(R.drawable.iv_selected);
                    } else {
                        check.setEnabled(true);
                        check.setImageResource(R.drawable.iv_no_selected);
                    }
                    check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // isContains is the value captured when the row was bound; after
                            // callBack the full redraw rebinds the row, which then reads as
                            // selected.
                            if (!isContains) {
                                Utils.showToast("已添加到清单");
                                RecipeAddActivity.getInstance().callBack(item);
                                mCommonAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure while binding one row is only printed; the row keeps whatever was
                    // set before the exception.
                    e.printStackTrace();
                }

            }
        };
    }

    /**
     * 1-based page for the next request: onRefresh sets it to 1, onLoadMore raises it, and
     * onFailure lowers it again when it is above 1.
     */
    private int pageIndex = 1;
    private OrderbyType orderbyType = OrderbyType.Commission;
    /**
     * Sort direction sent with each request; it starts true to go with the initial commission
     * order.
     */
    private boolean byDesc = true;

    /**
     * Category sent with each request; stays -1 until a category is picked in the popup.
     */
    private Integer mCatalogId = -1;

    /**
     * Callers pass the byDesc and orderbyType fields, while mCatalogId and pageIndex are read
     * directly, so all four must be set before the call.
     */
    private void getSellerStoreProductList(boolean byDesc, OrderbyType orderbyType) {
        ApiClient.getSellerStoreProductList(UserInfo.getInstance().getUserId(), orderbyType, mCatalogId, byDesc, pageIndex, new ResultCallback<SellerProductListResponse>() {
            @Override
            public void onFailure(String msg) {
                Utils.showToast(msg);
                // Only a load-more can leave pageIndex above 1. This undoes its increment, so the
                // next load-more asks for the same page again, and a failed first page stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRecyclerViewHelper.showError(msg);
            }

            @Override
            public void onSuccess(SellerProductListResponse response) {
                // A null response or product list is ignored, leaving the current rows as they
                // are.
                if (response != null && response.getProductList() != null) {
                    //提示语
                    String toast = "暂无商品";
                    // The helper receives the page number along with the products and the message
                    // to show when nothing comes back.
                    mRecyclerViewHelper.onLoadData(toast, pageIndex, response.getProductList());
                }
            }
        });
    }

    private void initListHelper(Context context) {
        // The adapter starts on an empty list; rows arrive through onLoadData.
        mCommonAdapter = getCommonAdapter(new ArrayList<SellerProductVo>());

        mRecyclerViewHelper = RecyclerViewHelper.init(context)
                .setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(context))
                .setRecyclerView((RecyclerView) findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh always restarts from the first page, with the current sort and
                        // category.
                        pageIndex = 1;
                        getSellerStoreProductList(byDesc, orderbyType);
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The page is raised before the request; a failed load-more rolls it
                        // back.
                        pageIndex++;
                        getSellerStoreProductList(byDesc, orderbyType);
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the detail screen for the tapped product, keyed by its product
                        // code under the extra ProductCode.
                        SellerProductVo item = mCommonAdapter.getItem(position);
                        Intent intent = new Intent(RecipeAddMedicineActivity.this, MedicineDetailsActivity.class);
                        intent.putExtra("ProductCode", item.getProductCode());
                        startActivity(intent);
                    }
                })
                .setComplete();

        // Loads the first page as soon as the list is set up.
        mRecyclerViewHelper.autoRefresh();
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe_add_medicine;
    }

    @Override
    protected int getMenu() {
        return 2131231024;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                //搜索
                startActivity(RecipeAddMedicineSearchActivity.class);
                // Passing 0 for both animations switches off the transition into the search
                // screen.
                overridePendingTransition(0, 0);
            }
        };
    }

    @Override
    protected String getTitleName() {
        return "添加商品";
    }

    private FilterMedicinePopupWindow mFilterMedicinePopupWindow;

    /**
     * Sets up the list first, since the sort buttons and the popup callback both refresh through
     * mRecyclerViewHelper.
     */
    @Override
    protected void initViewsAndEvents() {
        //列表
        initListHelper(this);

        //按积分排序
        btDeduct.setText("积分");
        // Both buttons start with Bool.FALSE as their sort type; onClick derives byDesc as the
        // inverse of this flag.
        btDeduct.setSortType(Bool.FALSE);
        btDeduct.setIsSelected(true);

        //按销量排序
        btSales.setText("销量");
        btSales.setSortType(Bool.FALSE);
        btSales.setIsSelected(false);

        //商品分类
        mFilterMedicinePopupWindow = new FilterMedicinePopupWindow(mContext, new OnFilterCallback() {
            @Override
            public void onFilter(BasicCatalogVo catalogVo) {
                KLog.d("catalogVo = " + catalogVo.getName());
                // The picked category replaces mCatalogId for all later requests, load-more
                // included.
                mCatalogId = catalogVo.getCatalogId();

                tvFilter.setText(StringUtils.noNull(catalogVo.getName()));

                // The 全部 (all) entry shows the default 筛选 (filter) label instead of its own name.
                if ("全部".equals(catalogVo.getName())) {
                    tvFilter.setText("筛选");
                }

                //清空列表数据
                mCommonAdapter.getData().clear();
                // Rows are cleared at once so the old category's products are not shown while the
                // refresh runs.
                mCommonAdapter.notifyDataSetChanged();
                //自动刷新重新获取数据
                mRecyclerViewHelper.autoRefresh(10);

            }
        });

    }

    @OnClick({R.id.bt_sales, R.id.bt_deduct, R.id.bt_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_deduct:
                // Taps are ignored while a refresh is running, so the order cannot change under a
                // request already sent.
                if (mRecyclerViewHelper.isRefreshing()) return;

                btDeduct.setIsSelected(true);
                btSales.setIsSelected(false);

                orderbyType = OrderbyType.Commission;
                // The direction is the inverse of the button's current sort flag.
                byDesc = !btDeduct.getSortType().isValue();

                // The refresh reloads from page 1 with the new order.
                mRecyclerViewHelper.autoRefresh(10);
                break;
            case R.id.bt_sales:
                if (mRecyclerViewHelper.isRefreshing()) return;

                btDeduct.setIsSelected(false);
                btSales.setIsSelected(true);

                orderbyType = OrderbyType.Sales;
                byDesc = !btSales.getSortType().isValue();

                mRecyclerViewHelper.autoRefresh(10);
                break;
            case R.id.bt_filter:
                // While the popup is open, the label turns green and shows the selected arrow;
                // onCancel restores the normal colour and arrow.
                tvFilter.setTextColor(getResources().getColor(R.color.green));
                ivFilter.setBackgroundResource(R.drawable.iv_arrow_up_sel);

                mFilterMedicinePopupWindow.showPopupWindow(btFilter, new OnDialogClickListener() {
                    @Override
                    public void onCancel(View view) {
                        tvFilter.setTextColor(getResources().getColor(R.color.text_color));
                        ivFilter.setBackgroundResource(R.drawable.iv_arrow_up);
                    }

                    @Override
                    public void onConfirm(View view) {
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        // Redraws the rows on return, so check marks pick up products added to the shared
        // selection list from the search screen. The null check covers a resume before
        // initListHelper has run.
        if (mCommonAdapter != null) {
            mCommonAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }
}
