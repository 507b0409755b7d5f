/*
 * Shows a product's web page in a WebView created in code and added to llBrowserLayout.
 * initViewsAndEvents passes the "ProductStaticUrl" argument through Utils.checkUrl. loadUrl then
 * creates, loads and configures the WebView only for a non-empty result. onDestroy detaches and
 * destroys that WebView if one was made.
 */
package com.valrivio.seller.ui.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.ui.base.BaseFragment;
import com.valrivio.seller.utils.Utils;

public class MedicineDetailsImageFragment extends BaseFragment {
    @BindView(R.id.ll_browser_layout)
    LinearLayout llBrowserLayout;
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_details_image;
    }

    @Override
    protected void initViewsAndEvents() {
        String url = getArguments().getString("ProductStaticUrl");
        loadUrl(Utils.checkUrl(url));
    }

    private void loadUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            KLog.e("url =========== " + url);

            // Created with the application context, so the view holds no reference to the hosting
            // activity.
            mWebView = new WebView(AppContext.getAppContext());

            llBrowserLayout.addView(mWebView);
            //加载url
            mWebView.loadUrl(url);
            // 对WebView进行必要的设置
            WebSettings ws = mWebView.getSettings();
            ws.setJavaScriptEnabled(true);// 设置为支持js脚本
            ws.setUseWideViewPort(true);//如果是true则开启WebView的“宽视图”模式。默认是false。
            ws.setAppCacheEnabled(true);
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            ws.setSupportZoom(false); // 设置为不支持缩放
            ws.setBuiltInZoomControls(false);
            ws.setDisplayZoomControls(false);
            ws.setLoadWithOverviewMode(true); // 设置为以最宽比例显示
        }
    }

    /**
     * Removes the WebView from its parent before destroying it. When the URL was empty no WebView
     * exists, and nothing is released.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            llBrowserLayout.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
