/*
 * Shows a paged list of hot-selling products for one catalog passed in the intent. It supports
 * pull-to-refresh, load-more, a share button on each row, and tapping a row to open product
 * details. initViewsAndEvents reads the catalog first, then initListHelper builds the adapter and
 * RecyclerViewHelper and starts an automatic refresh. Refresh and load-more both change the shared
 * pageIndex and call getMedicineList, whose callbacks pass results or errors back to the helper.
 * The share SDK receives this screen's activity results and is released in onDestroy.
 */
package com.valrivio.seller.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.swipetoloadlayout.OnLoadMoreListener;
import com.ralrelia.common.views.swipetoloadlayout.OnRefreshListener;
import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.product.HotCatalogProductListResponse;
import com.valrivio.seller.entity.message.vo.ProductHotCatalogVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.listener.OnClickPatientListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.ui.views.swipetoloadlayout.RecyclerViewHelper;
import com.valrivio.seller.ui.views.swipetoloadlayout.WrapContentLinearLayoutManager;
import com.valrivio.seller.ui.views.umengshare.UmengShare;
import com.valrivio.seller.utils.Utils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品热销榜
 */
public class HotSalesShowListActivity extends BaseActivity {
    /**
     * Page to request next, where 1 is the first page. Refresh resets it to 1, load-more
     * increments it before the request, and a failed load-more rolls it back.
     */
    private int pageIndex = 1;
    private RecyclerViewHelper mRecyclerViewHelper;
    private BaseQuickAdapter<ProductVo, BaseViewHolder> mCommonAdapter;
    private ProductHotCatalogVo productHotCatalogVo;
    /**
     * Created on the first share click and reused for later clicks.
     */
    public UmengShare umengShare;

    /**
     * Builds the row adapter over the given list. Each bound row shows name, price, commission and
     * image, and its share button acts on the product bound to that row.
     */
    private BaseQuickAdapter<ProductVo, BaseViewHolder> getCommonAdapter(List<ProductVo> list) {
        return new BaseQuickAdapter<ProductVo, BaseViewHolder>(R.layout.item_multiple_images, list) {
            @Override
            public void convert(BaseViewHolder holder, final ProductVo productVo) {
                holder.setText(R.id.item_tv_name, StringUtils.noNull(productVo.getProductName()));

                holder.setText(R.id.tv_price, "¥" + Utils.fenToYuan(productVo.getProductSalesPrice()));
                ((TextView) holder.getView(R.id.tv_commission)).setText(Utils.fenToYuan(productVo.getCommission()));

                ImageView image = holder.getView(R.id.iv_image);
                ImageProxy.getInstance().loadListSmall(mContext, image, productVo.getProductImgUrl(),
                        R.mipmap.ic_ico_default);

                Button button = (Button) holder.getView(R.id.bt_share_second);
                // Each row of this list shows the share button explicitly.
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null == umengShare) {
                            umengShare = new UmengShare(HotSalesShowListActivity.this);
                        }
                        // The listener is replaced on every click, so group send always targets
                        // the product of the row just tapped, not one tapped earlier.
                        umengShare.setOnClickPatientListener(new OnClickPatientListener() {
                            @Override
                            public void onClickPatient() {
                                GroupSendSelectUserActivity.start(HotSalesShowListActivity.this, productVo);
                            }
                        });
                        UIHelper.shareContent(HotSalesShowListActivity.this, umengShare, ShareType.Product, null, productVo.getProductCode());
                    }
                });
            }
        };
    }

    /**
     *  获取热销商品列表
     * @param catalogId
     */

    private void getMedicineList(Integer catalogId) {
        ApiClient.getHotCatalogProductList(catalogId, pageIndex, new ResultCallback<HotCatalogProductListResponse>() {


            @Override
            public void onFailure(String message) {
                Utils.showToast(message);
                // Undoes the increment from onLoadMore so the next attempt asks for the same page.
                // For example, a failed load of page 3 leaves pageIndex at 2, and the next
                // load-more requests page 3 again. On page 1 the value is never lowered.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                mRecyclerViewHelper.showError(message);
            }

            @Override
            public void onSuccess(HotCatalogProductListResponse result) {
                // The empty-list message, the page number and the returned products all go to the
                // helper, which updates the list.
                mRecyclerViewHelper.onLoadData("暂无热销商品", pageIndex, result.getProducts());
            }
        });
    }

    private void initListHelper(Context context) {
        // The list starts empty and gets rows only through the helper after loads.
        mCommonAdapter = getCommonAdapter(new ArrayList<ProductVo>());

        // Wires the swipe layout, list and adapter together. setComplete follows the setters, and
        // autoRefresh after it starts the first page load.
        mRecyclerViewHelper = RecyclerViewHelper.init(context)
                .setSwipeToLoadLayout((SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout))
                .setLayoutManager(new WrapContentLinearLayoutManager(context))
                .setRecyclerView((RecyclerView) findViewById(R.id.swipe_target))
                .setCommonAdapter(mCommonAdapter)
                .setEnableDivider(true)
                .setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh always restarts at the first page.
                        pageIndex = 1;
                        getMedicineList(productHotCatalogVo.getCatalogId());
                    }
                })
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Increments before the request so getMedicineList asks for the next page;
                        // onFailure reverses it.
                        pageIndex += 1;
                        getMedicineList(productHotCatalogVo.getCatalogId());
                    }
                })
                .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The product is looked up from the adapter at click time, so it matches
                        // the current list contents at that position.
                        ProductVo productVo = mCommonAdapter.getItem(position);
                        Intent intent = new Intent(HotSalesShowListActivity.this, MedicineDetailsActivity.class);
                        intent.putExtra("Position", position);
                        intent.putExtra("ProductCode", productVo.getProductCode());
                        startActivityForResult(intent, 1);
                    }
                })
                .setComplete();
        mRecyclerViewHelper.autoRefresh();
    }

    @Override
    protected String getTitleName() {
        // The title is empty if the catalog extra is absent.
        return null == productHotCatalogVo ? "" : productHotCatalogVo.getName();
    }

    @Override
    protected boolean canBack() {
        return true;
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
    protected int getLayoutId() {
        return R.layout.activity_hot_sales_show_list;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must run before initListHelper, because its refresh and load-more listeners read the
        // catalog id from this field.
        productHotCatalogVo = (ProductHotCatalogVo) getIntent().getSerializableExtra("ProductHotCatalogVo");
        initListHelper(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the share SDK so a share that opened another activity can report
        // back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
