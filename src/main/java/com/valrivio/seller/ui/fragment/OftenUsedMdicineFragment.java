/*
 * Lists the seller's store products, with three sort buttons for time, commission and sales. Each
 * row shows the image, name, ¥-prefixed price and commission. The row button either recommends the
 * product to the patient passed in the host activity's "UserVo" extra, after a confirmation
 * dialog, or opens a share panel when there is no patient. Refresh and load-more request pages
 * through getSellerStoreProductList using the shared orderbyType, byDesc and pageIndex fields. A
 * long press removes a product after confirmation. The sort buttons and onResume both trigger
 * refreshes; onResume does so only when the TransferRefresh flag is set, and each list request
 * clears that flag.
 */
package com.valrivio.seller.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.OrderbyType;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.mystore.SellerProductListResponse;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnClickPatientListener;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.activity.GroupSendSelectUserActivity;
import com.valrivio.seller.ui.activity.MedicineDetailsActivity;
import com.valrivio.seller.ui.activity.MedicineListActivity;
import com.valrivio.seller.ui.base.BaseLazyFragment;
import com.valrivio.seller.ui.views.ImageTextButton;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.ui.views.umengshare.UmengShare;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OftenUsedMdicineFragment extends BaseLazyFragment {
    @BindView(R.id.bt_time)
    ImageTextButton btTime;
    @BindView(R.id.bt_deduct)
    ImageTextButton btDeduct;
    @BindView(R.id.bt_sales)
    ImageTextButton btSales;
    private BaseQuickAdapter<SellerProductVo, BaseViewHolder> mCommonAdapter;
    private RecyclerViewHelper mRecyclerViewHelper;
    /**
     * These fields hold the current sort, read by the refresh and load-more listeners. The default
     * is newest time first, which matches the button state set in initLazyViewsAndEvents.
     */
    private OrderbyType orderbyType = OrderbyType.Time;
    private boolean byDesc = true;
    private int pageIndex = 1;
    /**
     * This is sent with every product request. No shown code changes it from -1.
     */
    private Integer mCatalogId = -1;
    /**
     * This is null when the host activity has no "UserVo" extra, which switches every row button
     * into share mode.
     */
    private UserVo mUserVo;
    /*分享*/
    public UmengShare umengShare;

    @Override
    protected int getLazyLayoutId() {
        return R.layout.fragment_often_used_medicine;
    }

    @Override
    protected void initLazyViewsAndEvents() {
        // The patient comes from the host activity's intent, not the fragment arguments.
        // initListHelper runs before the buttons are configured, so the first request already uses
        // the default Time/descending sort.
        mUserVo = (UserVo) getActivity().getIntent().getSerializableExtra("UserVo");
        initListHelper(mContext);
        // All three buttons start with sort type FALSE, which onClick maps to descending. Only the
        // time button starts selected.
        btTime.setText("时间");
        btTime.setShowUnderLine(false);
        btTime.setSortType(Bool.FALSE);
        btTime.setIsSelected(true);
        btDeduct.setText("积分");
        btDeduct.setShowUnderLine(false);
        btDeduct.setSortType(Bool.FALSE);
        btDeduct.setIsSelected(false);
        btSales.setText("销量");
        btSales.setShowUnderLine(false);
        btSales.setSortType(Bool.FALSE);
        btSales.setIsSelected(false);
    }

    private BaseQuickAdapter<SellerProductVo, BaseViewHolder> getCommonAdapter(List<SellerProductVo> list) {
        return new BaseQuickAdapter<SellerProductVo, BaseViewHolder>(R.layout.listitem_group_list, list) {
            @Override
            public void convert(BaseViewHolder holder, final SellerProductVo sellerProductVo) {
                ImageView ivImage = holder.getView(R.id.iv_image);
                Button btRecommend = holder.getView(R.id.bt_recommend);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvPrice = holder.getView(R.id.tv_price);
                TextView tvDeduct = holder.getView(R.id.tv_deduct);
                ImageProxy.getInstance().loadListSmall(mContext, ivImage,
                        sellerProductVo.getProductImgUrl(), R.drawable.default_image);
                tvName.setText(StringUtils.noNull(sellerProductVo.getProductName()));
                // The price gets a ¥ prefix. Both the price and the commission are formatted by
                // Utils.fenToYuan.
                tvPrice.setText("¥" + Utils.fenToYuan(sellerProductVo.getProductSalesPrice()));
                tvDeduct.setText(Utils.fenToYuan(sellerProductVo.getCommission()));
                if (mUserVo != null) {
                    btRecommend.setText("推荐");
                } else {
                    btRecommend.setText("分享");
                }
                // A new listener is set on every bind, so a recycled row always acts on the
                // product it currently shows.
                btRecommend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mUserVo != null) {
                            // Recommending requires confirmation. The store product is converted
                            // with UIHelper.getProductVo before it is sent to the patient.
                            DialogUtil.showDialog(mContext, "推荐此商品给" + Utils.getPatientDisplayName(mUserVo), new OnDialogClickListener() {
                                @Override
                                public void onConfirm(View v) {
                                    UIHelper.recommendProductToPatient(mContext, null, UIHelper.getProductVo(sellerProductVo), mUserVo);
                                }

                                @Override
                                public void onCancel(View v) {
                                }
                            });
                        } else {
                            if (umengShare == null) {
                                umengShare = new UmengShare(getActivity());
                            }
                            // The patient listener is replaced on every click, so choosing a
                            // patient from the share panel sends the most recently tapped product.
                            // GroupSendSelectUserActivity receives a ProductVo that carries only
                            // the product code.
                            umengShare.setOnClickPatientListener(new OnClickPatientListener() {
                                @Override
                                public void onClickPatient() {
                                    ProductVo productVo = new ProductVo();
                                    productVo.setProductCode(sellerProductVo.getProductCode());
                                    GroupSendSelectUserActivity.start(mContext, productVo);
                                }
                            });

                            UIHelper.shareContent(getActivity(), umengShare, ShareType.Product, null, sellerProductVo.getProductCode());
                        }
                    }
                });
            }
        };
    }

    /**
     * The parameters shadow the fields of the same name. Callers pass the field values.
     */
    private void getSellerStoreProductList(boolean byDesc, OrderbyType orderbyType) {
        // The refresh flag is cleared before each request, so onResume does not refresh again for
        // a change this request already covers.
        TransferRefresh.getInstance().setRefreshMyStore(false);
        ApiClient.getSellerStoreProductList(true, UserInfo.getInstance().getUserId(), pageIndex, byDesc,
                orderbyType, mCatalogId, new ResultCallback<SellerProductListResponse>() {
                    @Override
                    public void onSuccess(SellerProductListResponse entity) {
                        // The helper gets a message saying no common medicines have been added
                        // yet, along with the page and the products.
                        mRecyclerViewHelper.onLoadData("暂未添加常用药", pageIndex, entity.getProductList());
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed load-more steps the page back so the same page is retried. The
                        // error is both toasted and shown in the list.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        Utils.showToast(error);
                        mRecyclerViewHelper.showError(error);
                    }
                });
    }

    private void initListHelper(Context mContext) {
        mCommonAdapter = getCommonAdapter(new ArrayList<SellerProductVo>());
        (mRecyclerViewHelper = RecyclerViewHelper.init(mContext)
                .setSwipeToLoadLayout((SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(mContext))
                .setRecyclerView((RecyclerView) rootView.findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pageIndex = 1;
                        getSellerStoreProductList(byDesc, orderbyType);
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        pageIndex++;
                        getSellerStoreProductList(byDesc, orderbyType);
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        SellerProductVo vo = mCommonAdapter.getItem(position);
                        Intent intent = new Intent(mContext, MedicineDetailsActivity.class);
                        intent.putExtra("ProductCode", vo.getProductCode());
                        startActivity(intent);
                    }
                })
                .setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                        DialogUtil.showDialog(mContext, "确认移除这个商品吗？", new OnDialogClickListener() {
                            @Override
                            public void onConfirm(View v) {
                                // The position is the one captured when the long press happened.
                                delStoreProduct(position);
                            }

                            @Override
                            public void onCancel(View v) {
                            }
                        });
                        // Returning true consumes the long press, so no item click follows it.
                        return true;
                    }
                })
                .setComplete())
                .autoRefresh();
    }

    /**
     * Removes one product from the store: a single-code list is sent, a wait dialog covers the
     * call, and both outcomes dismiss it. On success, only the local row at position is removed
     * and the list is not reloaded. On failure, the list is unchanged and the error is toasted.
     */
    private void delStoreProduct(final int position) {
        List<String> productCodes = new ArrayList<>();
        productCodes.add(mCommonAdapter.getItem(position).getProductCode());
        showWaitDialog();
        ApiClient.delStoreProduct(UserInfo.getInstance().getUserId(), productCodes, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage response) {
                dismissWaitDialog();
                mCommonAdapter.remove(position);
            }

            @Override
            public void onFailure(String error) {
                dismissWaitDialog();
                Utils.showToast(error);
            }
        });
    }

    /**
     * bt_add opens the medicine list. Each sort button selects itself, deselects the other two,
     * sets orderbyType and byDesc, and starts a refresh so the list reloads from page 1 under the
     * new order.
     */
    @OnClick({R.id.bt_time, R.id.bt_deduct, R.id.bt_sales, R.id.bt_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_add:
                startActivity(MedicineListActivity.class);
                break;
            case R.id.bt_sales:
                // Sort taps are ignored while a refresh is running. This keeps the highlighted
                // button consistent with the order of the page being loaded.
                if (mRecyclerViewHelper.isRefreshing()) return;
                btTime.setIsSelected(false);
                btDeduct.setIsSelected(false);
                btSales.setIsSelected(true);
                orderbyType = OrderbyType.Sales;
                // A sort type of TRUE gives ascending order and FALSE gives descending. For
                // example, a sales button with sort type TRUE requests sales ascending.
                byDesc = btSales.getSortType().isValue() ? false : true;
                mRecyclerViewHelper.autoRefresh(10);
                break;
            case R.id.bt_deduct:
                if (mRecyclerViewHelper.isRefreshing()) return;
                btTime.setIsSelected(false);
                btDeduct.setIsSelected(true);
                btSales.setIsSelected(false);
                orderbyType = OrderbyType.Commission;
                byDesc = btDeduct.getSortType().isValue() ? false : true;
                mRecyclerViewHelper.autoRefresh(10);
                break;
            case R.id.bt_time:
                if (mRecyclerViewHelper.isRefreshing()) return;
                btTime.setIsSelected(true);
                btDeduct.setIsSelected(false);
                btSales.setIsSelected(false);
                orderbyType = OrderbyType.Time;
                byDesc = btTime.getSortType().isValue() ? false : true;
                mRecyclerViewHelper.autoRefresh(10);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // 清除分享缓存
        if (umengShare != null) {
            // The share cache is cleared before the fragment is torn down by super.onDestroy().
            umengShare.clearCache();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers resumes that happen before initListHelper has built the helper.
        if (TransferRefresh.getInstance().isRefreshMyStore() && mRecyclerViewHelper != null) {
            mRecyclerViewHelper.autoRefresh(10);
        }
    }
}
