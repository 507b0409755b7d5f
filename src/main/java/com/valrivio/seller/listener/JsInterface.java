/*
 * Lets JavaScript in a page shown by BrowserLayout call into the app: addCart and showDetails
 * carry @JavascriptInterface, and each posts its work to the layout before showing toasts or
 * starting activities. Both treat an empty code as an error and only show a toast. showDetails
 * opens the medicine details screen for one product code, while comma-separated codes in addCart
 * go to the multi-product path.
 */
package com.valrivio.seller.listener;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.BrowserLayout;
import com.valrivio.seller.entity.message.vo.ProductVo;
import com.valrivio.seller.ui.activity.MedicineDetailsActivity;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

public class JsInterface {

    public static final String JSBRIDGE = "jsdushiapp";
    public static final String USERAGENT = "dushiapp";
    private Context mContext;
    private BrowserLayout mBrowserLayout;

    public JsInterface(Context context, BrowserLayout browserLayout) {
        mContext = context;
        mBrowserLayout = browserLayout;
    }

    /**
     * Entered only for input containing a comma. It casts the context to BaseActivity, so the
     * bridge must be built with one.
     */
    private void addMultiProductToCart(final Context context, String productCodes) {
        if (productCodes != null && productCodes.contains(",")) { // 多个商品编码合并而成的字符串IDs
            String[] codes = productCodes.split(",");
            int length = codes.length;
            if (length > 0) {
                ((BaseActivity) context).showWaitDialog();
                for (int i = 0; i < length; i++) {
                }
            }
        }
    }

    @JavascriptInterface
    public void addCart(final String productCodes) {
        // Android calls @JavascriptInterface methods on a background thread, so posting to the
        // view runs the body on the UI thread.
        mBrowserLayout.post(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(productCodes)) {
                    Utils.showToast("商品信息为空");
                    return;
                }
                if (productCodes.contains(",")) {
                    addMultiProductToCart(mContext, productCodes);
                } else {
                    ProductVo productVo = new ProductVo();
                    productVo.setProductCode(productCodes);
                }
            }
        });
    }

    @JavascriptInterface
    public void showDetails(final String productCode) {
        mBrowserLayout.post(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(productCode)) {
                    Utils.showToast("商品信息为空");
                    return;
                }
                // 跳转
                Intent intent = new Intent(mContext, MedicineDetailsActivity.class);
                // The code travels under the key "ProductCode", so the details screen must read
                // that same key.
                intent.putExtra("ProductCode", productCode);
                mContext.startActivity(intent);
            }
        });
    }

}
