/*
 * Loads one product by the code in the "ProductCode" extra and fills three fragment slots from
 * that single response: the image banner, the detail fields and the static image page. A wait
 * dialog covers each network call and is dismissed on both success and failure. The add button
 * shows only while the product is not yet in the store list. A successful add hides the button,
 * flags the store list for refresh and sets result code 1 with the product code and the caller's
 * "Position", so the caller can update its row when this screen closes.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.ralrelia.common.inject.annotation.ViewInject;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.product.ProductDetailResponse;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.fragment.MedicineDetailsBannerFragment;
import com.valrivio.seller.ui.fragment.MedicineDetailsFragment;
import com.valrivio.seller.ui.fragment.MedicineDetailsImageFragment;
import com.valrivio.seller.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情：按"ProductCode"取商品详情，依次放入图片轮播、详情和图文详情三个页面；商品未加入常用药时
 * 可加入，加入后以结果码1返回"ProductCode"和调用方给的"Position"。
 */
public class MedicineDetailsActivity extends BaseActivity {

    @ViewInject(R.id.bt_add_store)
    Button btAddStore;

    /**
     * Read once in initViewsAndEvents and reused by addStoreProduct, so the add always targets the
     * product that was loaded.
     */
    private String productCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_details;
    }

    @Override
    protected String getTitleName() {
        return "商品详情";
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
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        productCode = getIntent().getStringExtra("ProductCode");
        btAddStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addStoreProduct();
            }
        });
        // Fragments are only created when the detail response arrives; on failure the three slots
        // stay empty and the button is not touched.
        showWaitDialog();
        ApiClient.getProductDetail(productCode, new ResultCallback<ProductDetailResponse>() {
            @Override
            public void onSuccess(ProductDetailResponse response) {
                dismissWaitDialog();
                setProductDetail(response);
            }

            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                Utils.showToast(msg);
            }
        });
    }

    /**
     * Splits one response into three argument bundles. The banner gets a list with at most one
     * URL: the product image if it is non-empty, otherwise an empty list. The details fragment
     * gets the whole Serializable response, and the image fragment gets only the static URL
     * string.
     */
    private void setProductDetail(ProductDetailResponse response) {
        ProductVo product = response.getProductVo();
        ArrayList<String> imageList = new ArrayList<>();
        if (!StringUtils.isEmpty(product.getProductImgUrl())) {
            imageList.add(product.getProductImgUrl());
        }
        Bundle banner = new Bundle();
        banner.putStringArrayList("ImageList", imageList);
        Bundle details = new Bundle();
        details.putSerializable("ProductDetailResponse", response);
        Bundle image = new Bundle();
        image.putString("ProductStaticUrl", product.getProductStaticUrl());
        // commitAllowingStateLoss is used because this runs from a network callback that may
        // arrive after the activity saved its state, where a plain commit would throw
        // IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_banner, fragment(new MedicineDetailsBannerFragment(), banner))
                .replace(R.id.fl_details, fragment(new MedicineDetailsFragment(), details))
                .replace(R.id.fl_image, fragment(new MedicineDetailsImageFragment(), image))
                .commitAllowingStateLoss();
        // Any value other than Bool.TRUE, including null, leaves the button visible.
        btAddStore.setVisibility(product.getIsJoinStore() == Bool.TRUE ? View.GONE : View.VISIBLE);
    }

    /**
     * Attaches the arguments and returns the same fragment, so it can be used inline in the
     * transaction.
     */
    private Fragment fragment(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Sends a one-element code list for the current user.
     */
    private void addStoreProduct() {
        showWaitDialog();
        List<String> productCodes = new ArrayList<>();
        productCodes.add(productCode);
        ApiClient.addStoreProduct(UserInfo.getInstance().getUserId(), productCodes, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage response) {
                dismissWaitDialog();
                Utils.showToast("已添加到常用药");
                // Sets the shared refresh flag for the store list, which now holds one more
                // product.
                TransferRefresh.getInstance().setRefreshMyStore(true);
                btAddStore.setVisibility(View.GONE);
                Intent data = new Intent();
                data.putExtra("ProductCode", productCode);
                // Position is echoed back from the launching intent, or 0 if none was given.
                // setResult does not close this screen, so the caller receives code 1 when the
                // user leaves.
                data.putExtra("Position", getIntent().getIntExtra("Position", 0));
                setResult(1, data);
            }

            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                Utils.showToast(msg);
            }
        });
    }
}
