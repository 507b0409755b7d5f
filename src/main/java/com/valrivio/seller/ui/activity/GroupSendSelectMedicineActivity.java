/*
 * Lets the seller pick at most five store products and returns the picks to the caller, which
 * passes them in and reads them back under the extra key "SelectMedicineList". initViewsAndEvents
 * takes the incoming list (or an empty one) and builds the list helper, whose first refresh loads
 * page 1. Each refresh or load-more calls getSellerStoreProductList with the shared pageIndex,
 * byDesc and orderbyType. A successful page is marked against the chosen products by product code
 * before the helper shows it. Row taps toggle selection and keep selectMedicineList,
 * selectProductCount and the complete button's label in step.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.OrderbyType;
import com.valrivio.seller.entity.message.client.mystore.SellerProductListResponse;
import com.valrivio.seller.entity.message.vo.SellerProductVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.ImageTextButton;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用法方法：
 * <p/>
 * 跳转代码：
 * <p/>
 * Intent intent = new Intent(getActivity(), GroupSendSelectMedicineActivity.class);
 * intent.putExtra("SelectMedicineList", (Serializable) selectMedicineList);
 * getActivity().startActivityForResult(intent, 0);
 * <p/>
 * <p/>
 * 提取数据方法：
 * <p/>
 * List<SellerProductVo> sellerProductVos = (List<SellerProductVo>) data.getSerializableExtra("SelectMedicineList");
 */
@Deprecated
public class GroupSendSelectMedicineActivity extends BaseActivity {

    /**
     * Sort button that switches the order to OrderbyType.Commission; bt_sales switches it to
     * OrderbyType.Sales, and both reach onClick through the view binding.
     */
    @BindView(R.id.bt_deduct)
    ImageTextButton btDeduct;
    @BindView(R.id.bt_sales)
    ImageTextButton btSales;
    @BindView(R.id.bt_complete)
    Button btComplete;

    /**
     * Starts with an empty list; the list helper fills it page by page from
     * getSellerStoreProductList.
     */
    private BaseQuickAdapter<SellerProductVo, BaseViewHolder> mCommonAdapter;

    private RecyclerViewHelper mRecyclerViewHelper;

    /**
     * orderbyType and byDesc are the current sort and go into every request; pageIndex is the page
     * being requested, and mCatalogId is sent unchanged with each request.
     */
    private OrderbyType orderbyType = OrderbyType.Commission;
    private boolean byDesc = true;
    private int pageIndex = 1;
    private Integer mCatalogId = -1;
    /**
     * Starts as the size of the incoming list, then moves by one on each toggle; it is what the
     * limit of 5 is checked against.
     */
    private int selectProductCount;

    /**
     * Products chosen so far; items are added and removed in place and the same list is returned
     * on completion.
     */
    private List<SellerProductVo> selectMedicineList;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        // Opens SearchActivity with SearchType 1 through plain startActivity, so nothing from the
        // search comes back into this screen's selection.
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                Intent intent = new Intent(GroupSendSelectMedicineActivity.this, SearchActivity.class);
                intent.putExtra("SearchType", 1);
                startActivity(intent);
            }
        };
    }

    @Override
    protected void initViewsAndEvents() {

        selectMedicineList = (List<SellerProductVo>) getIntent().getSerializableExtra("SelectMedicineList");
        // A missing extra becomes an empty list, so the later add, remove and isEmpty calls never
        // see null.
        if (selectMedicineList == null) {
            selectMedicineList = new ArrayList<>();
        }

        initListHelper(mContext);

        btDeduct.setText("积分");
        btDeduct.setShowUnderLine(false);
        btDeduct.setSortType(Bool.FALSE);
        btDeduct.setIsSelected(true);
        btSales.setText("销量");
        btSales.setShowUnderLine(false);
        btSales.setSortType(Bool.FALSE);
        btSales.setIsSelected(false);

        // With no preselected products the count stays at its default of 0 and the button label is
        // left as it is.
        if (!selectMedicineList.isEmpty()) {
            selectProductCount = selectMedicineList.size();
            setSelectProductCount(selectProductCount);
        }

        btComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("SelectMedicineList", (Serializable) selectMedicineList);
                // Result code 1 carries the whole current selection, including products passed in
                // that never appeared in a loaded page.
                setResult(1, intent);
                finish();
            }
        });

    }

    /**
     * Builds the row adapter: each row shows image, name, sales price with a "¥" prefix and
     * commission, both amounts passed through Utils.fenToYuan. The roundImageView background
     * follows isSelected, so a tap followed by notifyItemChanged redraws the highlight.
     */
    private BaseQuickAdapter<SellerProductVo, BaseViewHolder> getCommonAdapter(List<SellerProductVo> mList) {
        return new BaseQuickAdapter<SellerProductVo, BaseViewHolder>(R.layout.layout_select_medicine_item, mList) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, SellerProductVo sellerProductVo) {
                ImageView imageView = baseViewHolder.getView(R.id.iv_product_img);
                TextView tvProductName = baseViewHolder.getView(R.id.tv_product_name);
                TextView tvProductSalesPrice = baseViewHolder.getView(R.id.tv_product_salesprice);
                TextView tvCommission = baseViewHolder.getView(R.id.tv_commission);

                ImageProxy.getInstance().loadListSmall(mContext, imageView, sellerProductVo.getProductImgUrl(), R.drawable.default_logo_big);

                tvProductName.setText(StringUtils.noNull(sellerProductVo.getProductName()));
                tvProductSalesPrice.setText("¥" + Utils.fenToYuan(sellerProductVo.getProductSalesPrice()));
                tvCommission.setText(Utils.fenToYuan(sellerProductVo.getCommission()));

                baseViewHolder.setBackgroundRes(R.id.roundImageView, sellerProductVo.isSelected() ? R.drawable.bg_select_medicine_true : R.drawable.bg_select_medicine_false);
            }

        };
    }

    private void initListHelper(Context context) {
        mCommonAdapter = getCommonAdapter(new ArrayList<SellerProductVo>());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerViewHelper = RecyclerViewHelper.init(context)
                .setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout))
                .setLayoutManager(new WrapContentLinearLayoutManager(context))
                .setRecyclerView(recyclerView)
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh always restarts at page 1; load more bumps pageIndex before
                        // requesting, and a failed load rolls it back.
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

                        final SellerProductVo mSellerProductVo = mCommonAdapter.getItem(position);

                        // Deselecting is always allowed; selecting a new product when 5 are
                        // already chosen only shows a toast and changes nothing.
                        if (!mSellerProductVo.isSelected() && selectProductCount == 5) {
                            Utils.showToast("最多选择5件商品");
                            return;
                        }

                        if (mSellerProductVo.isSelected()) {
                            mSellerProductVo.setSelected(false);
                            selectMedicineList.remove(mSellerProductVo);
                        } else {
                            mSellerProductVo.setSelected(true);
                            selectMedicineList.add(mSellerProductVo);
                        }

                        mCommonAdapter.notifyItemChanged(position);

                        // Runs after the toggle, so a row that is now selected adds one and a
                        // deselected row subtracts one; for example a count of 2 with a selected
                        // row tapped becomes 1 and the label reads "完成(1)".
                        selectProductCount = mSellerProductVo.isSelected() ? ++selectProductCount : --selectProductCount;
                        setSelectProductCount(selectProductCount);

                    }
                })
                .setComplete();

        // Starts the first load as soon as the list is set up.
        mRecyclerViewHelper.autoRefresh();
    }

    /**
     * 获取驿站商品
     */
    private void getSellerStoreProductList(final boolean desc, OrderbyType orderbyType) {

        // Clears the refresh flag before each request so onResume does not reload again for a flag
        // that has already been handled.
        TransferRefresh.getInstance().setRefreshMyStore(false);
        ApiClient.getSellerStoreProductList(true, UserInfo.getInstance().getUserId(), pageIndex, desc, orderbyType, mCatalogId,
                new ResultCallback<SellerProductListResponse>() {
                    @Override
                    public void onFailure(String msg) {
                        Utils.showToast(msg);
                        // Only a load-more is rolled back; a failed first page keeps pageIndex at
                        // 1.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        mRecyclerViewHelper.showError(msg);
                    }

                    @Override
                    public void onSuccess(SellerProductListResponse response) {

                        // Selection marks are set before the helper receives the page, so products
                        // already chosen show as selected whenever their page is loaded.
                        List<SellerProductVo> mSellerProductVoList = setProduceVoListSelect(response.getProductList());

                        KLog.json(JsonUtils.toJson(mSellerProductVoList));

                        // Hands the helper the current page number, the rows, and the text to show
                        // when there are none.
                        mRecyclerViewHelper.onLoadData("暂未添加常用药", pageIndex, mSellerProductVoList);
                    }
                });
    }

    /**
     * Compares every loaded product with every chosen one by product code and only ever sets
     * selected to true; a null page list is returned as it is.
     */
    private List<SellerProductVo> setProduceVoListSelect(List<SellerProductVo> sellerProductVoList) {

        if (sellerProductVoList != null && selectMedicineList != null) {
            for (SellerProductVo sellerProductVo : sellerProductVoList) {
                for (SellerProductVo selectProductVo : selectMedicineList) {
                    if (sellerProductVo.getProductCode().equals(selectProductVo.getProductCode())) {
                        sellerProductVo.setSelected(true);
                    }
                }
            }
        }
        return sellerProductVoList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_send_select_madicine;
    }

    @OnClick({R.id.bt_sales, R.id.bt_deduct})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_deduct:
                // Taps during a load are ignored, so the sort cannot change while a request is
                // still running.
                if (mRecyclerViewHelper.isRefreshing()) return;
                btDeduct.setIsSelected(true);
                btSales.setIsSelected(false);
                orderbyType = OrderbyType.Commission;
                // The request order is the inverse of the button's sort type: a sort type whose
                // isValue() is true gives ascending, otherwise descending.
                byDesc = !btDeduct.getSortType().isValue();
                // After the sort state is updated, the list reloads with the new order.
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
            default:
                break;
        }
    }

    private void setSelectProductCount(int selectProductCount) {
        // A count of 3 gives "完成(3)" and 0 gives plain "完成".
        btComplete.setText(selectProductCount > 0 ? "完成(" + selectProductCount + ")" : "完成");
    }

    @Override
    public void onResume() {
        super.onResume();
        //有刷新标记时重新加载列表
        if (TransferRefresh.getInstance().isRefreshMyStore()) {
            mRecyclerViewHelper.autoRefresh(10);
        }
    }

    @Override
    protected int getMenu() {
        return R.drawable.home_manu;
    }

    @Override
    protected String getTitleName() {
        return "选择商品";
    }
}
