/*
 * Shows the seller's store products in a pull-to-refresh, load-more list that can be sorted by
 * commission or by sales and narrowed to one catalog. The sort fields, the catalog id and
 * pageIndex are shared state: the sort buttons and the filter popup change them and then call
 * autoRefresh, while the refresh and load-more listeners feed them into getSellerStoreProductList.
 * A UserVo extra on the host activity's intent switches every row's button from sharing the
 * product to recommending it to that patient. initLazyViewsAndEvents must run initListHelper
 * before any click or filter handler, because those handlers use mRecyclerViewHelper and
 * mCommonAdapter.
 */
package com.valrivio.seller.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.OrderbyType;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.mystore.SellerProductListResponse;
import com.valrivio.seller.entity.message.vo.BasicCatalogVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnClickPatientListener;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnFilterCallback;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.logic.filter.FilterMedicinePopupWindow;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.activity.GroupSendSelectUserActivity;
import com.valrivio.seller.ui.activity.MedicineDetailsActivity;
import com.valrivio.seller.ui.base.BaseLazyFragment;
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

/**
 * 所有商品
 */
public class AllMedicineFragment extends BaseLazyFragment {


    @BindView(R.id.bt_deduct)
    ImageTextButton btDeduct;
    @BindView(R.id.bt_sales)
    ImageTextButton btSales;
    @BindView(R.id.bt_filter)
    RelativeLayout btFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    /**
     * Built once in initListHelper. The filter callback also clears its data list directly.
     */
    private BaseQuickAdapter<SellerProductVo, BaseViewHolder> mCommonAdapter;

    private RecyclerViewHelper mRecyclerViewHelper;
    /**
     * One-based page number. Refresh sets it to 1 and load-more raises it before the request. On
     * failure it is lowered again if above 1, so a failed load-more from page 3 to 4 leaves it at
     * 3.
     */
    private int pageIndex = 1;
    /**
     * Starts as Commission to match btDeduct being the selected button at startup.
     */
    private OrderbyType orderbyType = OrderbyType.Commission;
    private boolean byDesc = true;
    /**
     * Non-null only when the host activity's intent carries a "UserVo" extra. Each row's button
     * checks it both when it is bound and when it is clicked.
     */
    private UserVo mUserVo;

    /**
     * Created on the first share click and reused after that. onDestroy clears its cache.
     */
    public UmengShare umengShare;

    private FilterMedicinePopupWindow mFilterMedicinePopupWindow;
    /**
     * Sent unchanged with every request until the filter popup supplies a catalog's id.
     */
    private Integer mCatalogId = -1;

    /**
     * 获取Adapter
     */
    private BaseQuickAdapter<SellerProductVo, BaseViewHolder> getCommonAdapter(List<SellerProductVo> list) {
        // Each row shows the product image, name, price and commission. Its button either
        // recommends the product to mUserVo or opens the share panel.
        return new BaseQuickAdapter<SellerProductVo, BaseViewHolder>(R.layout.item_cloudshop_medicine, list) {
            @Override
            public void convert(BaseViewHolder helper, final SellerProductVo sellerProductVo) {
                ImageView ivMedicine = helper.getView(R.id.iv_medicine);
                Button btCommission = helper.getView(R.id.bt_commission);
                TextView tvMedicineName = helper.getView(R.id.tv_medicine_name);
                TextView tvPrice = helper.getView(R.id.tv_price);
                TextView tvIntegral = helper.getView(R.id.tv_integral);

                ImageProxy.getInstance().loadListSmall(mContext, ivMedicine, sellerProductVo.getProductImgUrl(), R.drawable.default_product);
                tvMedicineName.setText(StringUtils.noNull(sellerProductVo.getProductName()));
                // Price and commission both go through Utils.fenToYuan. Only the price gets the ¥
                // prefix.
                tvPrice.setText("¥" + Utils.fenToYuan(sellerProductVo.getProductSalesPrice()));
                tvIntegral.setText(Utils.fenToYuan(sellerProductVo.getCommission()));

                if (mUserVo != null) {
                    btCommission.setText("推荐");
                } else {
                    btCommission.setText("分享");
                }

                btCommission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mUserVo != null) {
                            // Asks for confirmation with the patient's display name. Only
                            // onConfirm sends the recommendation, after converting the row's
                            // SellerProductVo with UIHelper.getProductVo.
                            DialogUtil.showDialog(mContext, "推荐此商品给" + Utils.getPatientDisplayName(mUserVo), new OnDialogClickListener() {
                                @Override
                                public void onConfirm(View dialogView) {
                                    UIHelper.recommendProductToPatient(mContext, null, UIHelper.getProductVo(sellerProductVo), mUserVo);
                                }

                                @Override
                                public void onCancel(View dialogView) {

                                }
                            });

                        } else {
                            if (umengShare == null) {
                                umengShare = new UmengShare(getActivity());
                            }

                            // The listener is replaced on every click, so the shared UmengShare
                            // always refers to the row clicked last. Choosing patients opens the
                            // group-send screen with a ProductVo that carries only the product
                            // code.
                            umengShare.setOnClickPatientListener(new OnClickPatientListener() {
                                @Override
                                public void onClickPatient() {
                                    ProductVo productVo = new ProductVo();
                                    productVo.setProductCode(sellerProductVo.getProductCode());

                                    GroupSendSelectUserActivity.start(mContext, productVo);
                                }
                            });
                            UIHelper.shareContent(getActivity(), umengShare, ShareType.Product, null,
                                    sellerProductVo.getProductCode());
                        }
                    }
                });

            }
        };
    }


    /**
     * 网络请求-获取商城商品列表
     */
    private void getSellerStoreProductList(boolean byDesc, OrderbyType orderbyType) {
        // The sort arguments come from the caller, but the page comes from the pageIndex field.
        // Callers set that field before calling this. On success the helper gets an empty-state
        // text, the page number and the returned list.
        ApiClient.getSellerStoreProductList(UserInfo.getInstance().getUserId(), orderbyType, mCatalogId,
                byDesc, pageIndex, new ResultCallback<SellerProductListResponse>() {
            @Override
            public void onSuccess(SellerProductListResponse sellerProductListResponse) {
                mRecyclerViewHelper.onLoadData("暂无商品", pageIndex, sellerProductListResponse.getProductList());
            }

            @Override
            public void onFailure(String msg) {
                Utils.showToast(msg);
                // A failed page is requested again on the next load-more.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRecyclerViewHelper.showError(msg);
            }
        });
    }


    @Override
    protected int getLazyLayoutId() {
        return R.layout.fragment_all_medicine;
    }

    /**
     * 初始化列表的帮助类
     */
    private void initListHelper(Context mContext) {
        // Starts empty. Rows arrive through mRecyclerViewHelper.onLoadData after each request.
        mCommonAdapter = getCommonAdapter(new ArrayList<SellerProductVo>());
        mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) rootView.findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh always restarts from the first page with the current sort and
                        // catalog.
                        pageIndex = 1;
                        getSellerStoreProductList(byDesc, orderbyType);
                    }
                }).setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The page is raised before the request. onFailure undoes this when the
                        // load fails.
                        pageIndex++;
                        getSellerStoreProductList(byDesc, orderbyType);
                    }
                }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // getItem can return null, so the click does nothing in that case.
                        SellerProductVo sellerProductVo = mCommonAdapter.getItem(position);
                        if (sellerProductVo != null) {
                            Intent intent = new Intent(getActivity(), MedicineDetailsActivity.class);
                            // The details screen gets only the product code, under the key
                            // "ProductCode".
                            intent.putExtra("ProductCode", sellerProductVo.getProductCode());
                            startActivity(intent);
                        }
                    }
                }).setComplete();
        // Starts the first load once the helper has been set up by setComplete.
        mRecyclerViewHelper.autoRefresh();
    }


    @Override
    protected void initLazyViewsAndEvents() {

        // Decides whether rows offer recommending to this patient or sharing.
        mUserVo = (UserVo) getActivity().getIntent().getSerializableExtra("UserVo");
        initListHelper(mContext);

        btDeduct.setText("积分");
        btDeduct.setShowUnderLine(false);
        // Both sort buttons start with Bool.FALSE. A click computes byDesc as the negation of that
        // value, so FALSE gives true (descending), the same as the field's default.
        btDeduct.setSortType(Bool.FALSE);
        btDeduct.setIsSelected(true);

        btSales.setText("销量");
        btSales.setShowUnderLine(false);
        btSales.setSortType(Bool.FALSE);
        btSales.setIsSelected(false);

        // Picking a catalog stores its id and shows its name on the filter label. A name equal to
        // the fixed entry puts the default label text back instead. The old rows are then cleared
        // and redrawn before the reload starts.
        mFilterMedicinePopupWindow = new FilterMedicinePopupWindow(mContext, new OnFilterCallback() {
            @Override
            public void onFilter(BasicCatalogVo catalogVo) {
                KLog.d("catalogVo = " + catalogVo.getName());
                mCatalogId = catalogVo.getCatalogId();
                tvFilter.setText(StringUtils.noNull(catalogVo.getName()));
                if ("全部".equals(catalogVo.getName())) tvFilter.setText("筛选");
                mCommonAdapter.getData().clear();
                mCommonAdapter.notifyDataSetChanged();
                mRecyclerViewHelper.autoRefresh(10);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so the share flow started from a row receives
        // them.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.bt_deduct, R.id.bt_sales, R.id.bt_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_deduct:  //按积分
                // Sort clicks are ignored while a refresh is running, so the sort fields never
                // change during a load.
                if (mRecyclerViewHelper.isRefreshing()) {
                    return;
                }
                // Selecting one sort button deselects the other, so only one is shown as the
                // active sort.
                btDeduct.setIsSelected(true);
                btSales.setIsSelected(false);
                orderbyType = OrderbyType.Commission;
                // The direction is read from the button's current sort type: FALSE means
                // descending and TRUE ascending.
                byDesc = !btDeduct.getSortType().isValue();
                mRecyclerViewHelper.autoRefresh(10);

                break;
            case R.id.bt_sales: //按销量
                if (mRecyclerViewHelper.isRefreshing()) {
                    return;
                }
                btDeduct.setIsSelected(false);
                btSales.setIsSelected(true);
                orderbyType = OrderbyType.Sales;
                byDesc = !btSales.getSortType().isValue();
                mRecyclerViewHelper.autoRefresh(10);
                break;
            case R.id.bt_filter: //筛选
                // The filter label is highlighted and its arrow flipped while the popup is open.
                // onCancel puts back the normal colour and the down arrow.
                tvFilter.setTextColor(getResources().getColor(com.ralrelia.common.R.color.green));
                ivFilter.setBackgroundResource(R.drawable.ico_pull_up);
                mFilterMedicinePopupWindow.showPopupWindow(btFilter, new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View dialogView) {

                    }

                    @Override
                    public void onCancel(View dialogView) {
                        tvFilter.setTextColor(getResources().getColor(R.color.text_black));
                        ivFilter.setBackgroundResource(R.drawable.ico_pull_down);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        // umengShare is null if no row was ever shared.
        if (umengShare != null) {
            umengShare.clearCache();
        }
        super.onDestroy();
    }
}
