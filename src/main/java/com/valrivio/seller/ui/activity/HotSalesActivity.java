/*
 * Shows a hot-sales screen: a horizontal strip of hot single products in a header above a grid of
 * hot catalogs. initViewsAndEvents inflates the header, binds HeaderViews to it and adds it to the
 * grid, then starts two independent requests: getProductHotSingle fills the strip and
 * getProductHotCatalog fills the grid. Only the single-product request shows the wait dialog.
 * Tapping a catalog opens HotSalesShowListActivity for a result with request code 1, and tapping a
 * product opens MedicineDetailsActivity with its product code.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelia.common.adapter.ViewHolder;
import com.ralrelia.common.adapter.recyclerview.CommonAdapter;
import com.ralrelia.common.adapter.recyclerview.OnItemClickListener;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.GridViewWithHeaderAndFooter;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.product.ProductHotCatalogResponse;
import com.valrivio.seller.entity.message.client.product.ProductHotSingleListResponse;
import com.valrivio.seller.entity.message.vo.ProductHotCatalogVo;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class HotSalesActivity extends BaseActivity {
    @BindView(R.id.hs_hot_gridView)
    GridViewWithHeaderAndFooter hotGridView;

    private CommonAdapter<ProductVo> mRcvAdapter;

    /**
     * Set in initViewsAndEvents before either request starts, and read by
     * setProductHotSingleAdapter when its response lands.
     */
    HeaderViews header;

    static class HeaderViews {
        @BindView(R.id.hc_single_rcv_view)
        RecyclerView singleRcvView;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "热销推荐";
    }

    @Override
    protected int getLayoutId() {
        return 2131427409;
    }


    @Override
    protected int getMenu() {
        // Zero together with the null listener below means this screen has no menu.
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        View view = ViewUtils.inflateView(this, 2131427410);
        header = new HeaderViews();
        // Binding fills singleRcvView from the inflated header, not from the activity layout.
        ButterKnife.bind(header, view);
        hotGridView.addHeaderView(view);

        // Both requests run at once; each fills its own view, so their responses may arrive in
        // either order.
        getProductHotSingle();
        getProductHotCatalog();
    }

    private void getProductHotCatalog() {
        ApiClient.getProductHotCatalog(new ResultCallback<ProductHotCatalogResponse>() {
            @Override
            public void onSuccess(ProductHotCatalogResponse result) {
                setProductHotCatalogAdapter(result.getHotCatalogs());
            }

            @Override
            public void onFailure(String resultMsg) {
                Utils.showToast(resultMsg);
            }
        });
    }

    private void setProductHotCatalogAdapter(final List<ProductHotCatalogVo> list) {
        // With a null or empty list no adapter is set and the grid shows only its header.
        if (list == null || list.isEmpty()) {
            return;
        }

        // Two images share each row's width minus a 12-unit margin; for example, a 1080 px screen
        // with a 36 px margin gives (1080 − 36) / 2 = 522 px.
        final int imageHeight = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2pix(this, 12)) / 2;

        hotGridView.setAdapter(new com.ralrelia.common.adapter.abslistview.CommonAdapter<ProductHotCatalogVo>(this, list, 2131427411) {
            @Override
            public void convert(com.ralrelia.common.adapter.ViewHolder holder, ProductHotCatalogVo item) {
                ImageView image = holder.getView(R.id.hhc_image);
                // The height is set only while the image carries no tag.
                if (image.getTag() == null) {
                    ViewUtils.setViewHeight(image, imageHeight);
                }
                ImageProxy.getInstance().loadListOriginal(mContext, image, item.getCoverImgUrl(), 2131231229);
            }
        });

        hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(HotSalesActivity.this, HotSalesShowListActivity.class);
                // The cast needs the item to be Serializable at runtime, otherwise it throws
                // ClassCastException.
                intent.putExtra("ProductHotCatalogVo", (Serializable) list.get(position));
                startActivityForResult(intent, 1);
            }
        });
    }


    private void getProductHotSingle() {
        showWaitDialog();
        ApiClient.getProductHotSingle(Bool.FALSE, new ResultCallback<ProductHotSingleListResponse>() {
            @Override
            public void onSuccess(ProductHotSingleListResponse result) {
                dismissWaitDialog();
                setProductHotSingleAdapter(result.getProducts());
            }

            @Override
            public void onFailure(String resultMsg) {
                dismissWaitDialog();
                Utils.showToast(resultMsg);
            }
        });
    }

    private void setProductHotSingleAdapter(List<ProductVo> list) {
        // With a null or empty list the header strip gets no adapter and stays empty.
        if (list == null || list.isEmpty()) {
            return;
        }

        mRcvAdapter = new CommonAdapter<ProductVo>(this, list, 2131427485) {
            @Override
            public void convert(ViewHolder holder, ProductVo item) {
                ImageView image = holder.getView(R.id.ish_image);
                TextView price = holder.getView(R.id.ish_price);

                ImageProxy.getInstance().loadListSmall(mContext, image, item.getProductImgUrl(), 2131231229);
                // Shows the commission after Utils.fenToYuan, with noNull keeping the text
                // non-null.
                price.setText(StringUtils.noNull(Utils.fenToYuan(item.getCommission())));
            }
        };

        mRcvAdapter.setOnItemClickListener(new OnItemClickListener<ProductVo>() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, ProductVo productHotSingleVo, int position) {
                // Reads the product from the adapter's list by position and sends only its product
                // code.
                ProductVo vo = mRcvAdapter.getDatas().get(position);
                Intent intent = new Intent(HotSalesActivity.this, MedicineDetailsActivity.class);
                intent.putExtra("ProductCode", vo.getProductCode());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, ProductVo productHotSingleVo, int position) {
                return false;
            }
        });

        // A single row that scrolls horizontally.
        header.singleRcvView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        header.singleRcvView.setAdapter(mRcvAdapter);
    }
}
