/*
 * Shows a paged product search for a key passed in the launching intent, with sort buttons for
 * relevance, points, price and sales. Startup reads the key, a search type and a user from the
 * intent, then builds the list helper. The helper's refresh and load-more callbacks call
 * getSearchList using the shared pageIndex, sortProperty and sortType fields. The search type
 * chooses each row's button: share (0), addStoreProduct (1) or recommend to the user (2). When the
 * detail screen returns result code 1, the row that opened it is marked as joined.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrivio.seller.R;
import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.ProductSortField;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.product.ProductListResponse;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnClickPatientListener;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.ImageTextButton;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.ui.views.umengshare.UmengShare;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    /**
     * The four sort buttons are bound by the generated binding, and each one keeps its own sort
     * direction, read through getSortType.
     */
    @BindView(R.id.bt_related)
    ImageTextButton btRelated;
    @BindView(R.id.bt_point)
    ImageTextButton btPoint;
    @BindView(R.id.bt_price)
    ImageTextButton btPrice;
    @BindView(R.id.bt_sales)
    ImageTextButton btSales;
    @BindView(R.id.et_search)
    EditText etSearch;
    // 排序类型
    private Bool sortType = Bool.FALSE;
    // 排序字段
    private ProductSortField sortProperty = null;
    /**
     * Taken from the intent once, then reused unchanged by every refresh and load-more.
     */
    private String searchKey;
    /**
     * Values 0, 1 and 2 pick the per-row button in convert; any other value sets no row button.
     */
    private int searchType;

    /**
     * Created in initListHelper, so it stays null when the intent carries no key.
     */
    private BaseQuickAdapter<ProductVo, BaseViewHolder> mCommonAdapter;
    private RecyclerViewHelper mRecyclerViewHelper;
    /**
     * Created on the first share click, reused after that, and cleared in onDestroy.
     */
    public UmengShare umengShare;
    /**
     * May be null; it is read only for search type 2, in the recommend dialog and request.
     */
    private UserVo mUserVo;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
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
    protected void initViewsAndEvents() {
        // Missing extras give type 0, a null user and a null key.
        searchType = getIntent().getIntExtra("SearchType", 0);
        mUserVo = (UserVo) getIntent().getSerializableExtra("UserVo");
        KLog.e("mUserVo = " + JsonUtils.toJson(mUserVo));
        searchKey = getIntent().getStringExtra("SearchKey");

        // With no key the method returns before initListHelper. No search runs, the helper stays
        // null, and onClick ignores the sort buttons through its null check.
        if (!StringUtils.isEmpty(searchKey)) {
            etSearch.setText(searchKey);
            // The box shows the key but is not edited here; tapping it closes this screen.
            etSearch.setCursorVisible(false);
            etSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }else {
            return;
        }
        // Builds the list and starts the first load, using the default relevance sort.
        initListHelper(this);

        // Relevance starts selected with no direction icon. The other three start unselected with
        // direction FALSE.
        btRelated.setText("相关");
        btRelated.setImgVisibile(View.GONE);
        btRelated.setIsSelected(true);
        btPoint.setText("积分");
        btPoint.setSortType(Bool.FALSE);
        btPoint.setIsSelected(false);
        btPrice.setText("价格");
        btPrice.setSortType(Bool.FALSE);
        btPrice.setIsSelected(false);
        btSales.setText("销量");
        btSales.setSortType(Bool.FALSE);
        btSales.setIsSelected(false);
    }

    private BaseQuickAdapter<ProductVo, BaseViewHolder> getCommonAdapter(List<ProductVo> datas) {

        return new BaseQuickAdapter<ProductVo, BaseViewHolder>(R.layout.item_iamge_view, datas) {
            @Override
            public void convert(BaseViewHolder helper, final ProductVo productVo) {
                helper.setText(R.id.product_name, StringUtils.noNull(productVo.getProductName()));
                // Price and commission are set only together, and a row without a sales price
                // shows neither. Both are stored in fen and shown in yuan.
                if (productVo.getProductSalesPrice() != null) {
                    helper.setText(R.id.product_price, "¥" + Utils.fenToYuan(productVo.getProductSalesPrice()));
                    helper.setText(R.id.point_tv, Utils.fenToYuan(productVo.getCommission()));
                } else {
                    helper.setText(R.id.product_price, "");
                    helper.setText(R.id.point_tv, "");
                }
                // The small list image loads with a placeholder drawable.
                ImageView product_img = helper.getView(R.id.product_img);
                ImageProxy.getInstance().loadListSmall(mContext, product_img, productVo.getProductImgUrl(), R.drawable.defualt_image_search);

                switch (searchType) {
                    case 0:
                        // All rows share one share helper. Each click replaces its patient
                        // listener, so choosing a patient opens group sending for the product of
                        // the row clicked last.
                        final Button shareView = helper.getView(R.id.share_button);
                        shareView.setVisibility(View.VISIBLE);
                        shareView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (umengShare == null) {
                                    umengShare = new UmengShare(SearchResultActivity.this);
                                }
                                umengShare.setOnClickPatientListener(new OnClickPatientListener() {
                                    @Override
                                    public void onClickPatient() {
                                        GroupSendSelectUserActivity.start(SearchResultActivity.this, productVo);
                                    }
                                });
                                UIHelper.shareContent(SearchResultActivity.this, umengShare, ShareType.Product, null, productVo.getProductCode());
                            }
                        });
                        break;
                    case 1:
                        ImageView joinStoreView = helper.getView(R.id.common_use_button);
                        joinStoreView.setVisibility(View.VISIBLE);
                        // A joined product gets a disabled button, and a disabled view fires no
                        // click, so addStoreProduct runs only for rows that are not yet joined.
                        if (productVo.getIsJoinStore().isValue()) {
                            joinStoreView.setEnabled(false);
                            joinStoreView.setImageResource(R.drawable.ic_collected_no_icon);
                        } else {
                            joinStoreView.setEnabled(true);
                            joinStoreView.setImageResource(R.drawable.ic_no_collected_icon);
                        }
                        joinStoreView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addStoreProduct(productVo);
                            }
                        });
                        break;
                    case 2:
                        // Type 2 reuses the share button's view and relabels it.
                        Button recommendView = helper.getView(R.id.share_button);
                        recommendView.setVisibility(View.VISIBLE);
                        recommendView.setText("推荐");
                        recommendView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KLog.e("mUserVo = " + JsonUtils.toJson(mUserVo));
                                // Only confirming sends the recommendation; cancelling does
                                // nothing.
                                DialogUtil.showDialog(mContext, "确定推荐此商品给" + Utils.getPatientDisplayName(mUserVo), new OnDialogClickListener() {
                                    @Override
                                    public void onConfirm(View v) {
                                        UIHelper.recommendProductToPatient(mContext, null, productVo, mUserVo);
                                    }

                                    @Override
                                    public void onCancel(View v) {

                                    }
                                });
                            }
                        });
                        break;

                }
            }
        };
    }

    /**
     * 获取搜索列表
     */
    private void getSearchList(String searchKey, ProductSortField sortProperty, Bool sortType) {
        // The empty check uses Utils.replaceSpecStr(searchKey), but the request sends searchKey as
        // it is. When the check finds it empty, no request is made and the empty view is shown.
        if (!StringUtils.isEmpty(Utils.replaceSpecStr(searchKey))) {
            ApiClient.getProductSearch(searchKey, pageIndex, sortProperty, sortType, new ResultCallback<ProductListResponse>() {
                @Override
                public void onSuccess(ProductListResponse messageObject) {
                    // The products are passed along with the current pageIndex and the message to
                    // show when there are none.
                    mRecyclerViewHelper.onLoadData("没搜索到相关药品", pageIndex, messageObject.getProducts());
                }

                @Override
                public void onFailure(String errorInfo) {
                    // This undoes the increment made in onLoadMore, so a retry asks for the same
                    // page. For example, a load-more from page 2 sets 3, and a failure returns it
                    // to 2. Page 1 is never decremented, so a failed refresh stays at 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    mRecyclerViewHelper.showError("没搜索到相关药品", R.drawable.show_blank_search);
                }
            });
        } else {
            mRecyclerViewHelper.showError("没搜索到相关药品", R.drawable.show_blank_search);
        }
    }

    private void initListHelper(Context context) {
        // The adapter starts empty, and the helper fills it from the search responses.
        mCommonAdapter = getCommonAdapter(new ArrayList<ProductVo>());
        SwipeToLoadLayout mSwipeToLoadLayout = (SwipeToLoadLayout) this.findViewById(R.id.swipeToLoadLayout);
        RecyclerView mRecyclerView = (RecyclerView) this.findViewById(R.id.refresh_target);
        mRecyclerViewHelper = RecyclerViewHelper.init(context)
                .setSwipeToLoadLayout(mSwipeToLoadLayout)
                .setLayoutManager(new WrapContentLinearLayoutManager(context))
                .setRecyclerView(mRecyclerView)
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh always restarts at page 1 with the current sort fields.
                        pageIndex = 1;
                        getSearchList(searchKey, sortProperty, sortType);
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The page number is advanced before the request and is rolled back if
                        // it fails.
                        pageIndex++;
                        getSearchList(searchKey, sortProperty, sortType);
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position and product code go to the detail screen and come back in
                        // onActivityResult, where both are checked before the row is changed.
                        ProductVo productVo = (ProductVo) mCommonAdapter.getItem(position);
                        Intent intent = new Intent(SearchResultActivity.this, MedicineDetailsActivity.class);
                        intent.putExtra("Position", position);
                        intent.putExtra("ProductCode", productVo.getProductCode());
                        startActivityForResult(intent, 1);
                    }
                })
                .setComplete();
        // Asks the helper for the initial load.
        mRecyclerViewHelper.autoRefresh();
    }

    /**
     * 商品添加到常用药
     */
    private void addStoreProduct(final ProductVo productVo) {
        // A null product does nothing, and no wait dialog is shown for it.
        if (productVo == null)
            return;

        showWaitDialog();
        List<String> productCodes = new ArrayList<>();
        productCodes.add(productVo.getProductCode());
        ApiClient.addStoreProduct(UserInfo.getInstance().getUserId(), productCodes, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage messageObject) {
                dismissWaitDialog();
                Utils.showToast("已添加到常用药");
                // Sets a flag on the shared TransferRefresh instance so other screens can reload
                // the store list.
                TransferRefresh.getInstance().setRefreshMyStore(true);
                // The item is changed in place and the adapter is notified, so the row redraws
                // with the disabled joined icon and the search is not reloaded.
                productVo.setIsJoinStore(Bool.TRUE);
                mCommonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorInfo) {
                Utils.showToast(errorInfo);
                dismissWaitDialog();
            }
        });
    }

    /**
     * Changes the list only if everything matches. An empty code, an out-of-range position, or a
     * row whose code differs (for example, if the list changed meanwhile) leaves it unchanged.
     */
    private void updateProductState(List<ProductVo> productVos, String productCode, int position) {
        if (TextUtils.isEmpty(productCode))
            return;
        if (productVos == null || position < 0 || position >= productVos.size())
            return;
        ProductVo productVo = productVos.get(position);
        if (productVo == null || !productVo.getProductCode().equals(productCode))
            return;
        productVo.setIsJoinStore(Bool.TRUE);
        mCommonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to UMShareAPI so that shares started from this screen receive their
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result code 1 marks the returned row as joined. A missing position defaults to 0, and
        // the code check still guards that row.
        if (resultCode == 1) {
            String productCode = data.getStringExtra("ProductCode");
            int position = data.getIntExtra("Position", 0);
            updateProductState(mCommonAdapter.getData(), productCode, position);
        }
    }

    /**
     * The 1-based page shared by refresh, load-more and the rollback on failure.
     */
    private int pageIndex = 1;

    @OnClick({R.id.bt_related, R.id.bt_point, R.id.bt_price, R.id.bt_sales})
    public void onClick(View view) {
        // Taps are ignored while a load is running or when the list was never built, so the sort
        // fields change only between loads.
        if (mRecyclerViewHelper == null || mRecyclerViewHelper.isRefreshing())
            return;
        switch (view.getId()) {
            case R.id.bt_related:
                // Tapping relevance again does nothing. The other buttons always reload, even when
                // already selected, using whatever direction getSortType now reports.
                if (btRelated.isSelected()) {
                    return;
                }
                btRelated.setIsSelected(true);
                btPoint.setIsSelected(false);
                btSales.setIsSelected(false);
                btPrice.setIsSelected(false);
                // Relevance clears both fields, so the request carries no sort field or direction.
                sortType = null;
                sortProperty = null;
                break;
            case R.id.bt_point:
                btRelated.setIsSelected(false);
                btPoint.setIsSelected(true);
                btPrice.setIsSelected(false);
                btSales.setIsSelected(false);
                sortType = btPoint.getSortType();
                sortProperty = ProductSortField.Commission;
                break;
            case R.id.bt_price:
                btRelated.setIsSelected(false);
                btPoint.setIsSelected(false);
                btPrice.setIsSelected(true);
                btSales.setIsSelected(false);
                sortType = btPrice.getSortType();
                sortProperty = ProductSortField.SalesPrice;
                break;
            case R.id.bt_sales:
                btRelated.setIsSelected(false);
                btPoint.setIsSelected(false);
                btPrice.setIsSelected(false);
                btSales.setIsSelected(true);
                sortType = btSales.getSortType();
                sortProperty = ProductSortField.SalesTotal;
                break;
        }
        // Reloads through the helper with the new sort fields.
        mRecyclerViewHelper.autoRefresh(10);
    }

    @Override
    protected void onDestroy() {
        // Present only if a share was started.
        if (umengShare != null) {
            umengShare.clearCache();
        }
        super.onDestroy();
    }
}
