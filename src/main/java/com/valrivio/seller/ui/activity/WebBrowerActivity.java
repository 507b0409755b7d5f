/*
 * Shows a web page in a BrowserLayout, from either a URL or raw content passed as intent extras,
 * and can share that page. initViewsAndEvents reads the extras, adds the seller store id and user
 * id to the URL as query parameters, and loads the page with a JavaScript bridge. Raw content is
 * loaded only when no URL is given. The back key steps back through page history before closing
 * the screen. When sharing is enabled, the menu button opens a Umeng share panel whose patient
 * option forwards the page as a PromotionVo to group sending.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.BrowserLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.vo.PromotionVo;
import com.valrivio.seller.listener.JsInterface;
import com.valrivio.seller.listener.OnClickPatientListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.umengshare.UmengShare;
import com.umeng.socialize.UMShareAPI;

/**
 * Web浏览界面
 */

public class WebBrowerActivity extends BaseActivity {

    /**
     * Intent extra keys; each is read once in initViewsAndEvents.
     */
    public static final String WEB_URL = "WebUrl";
    public static final String WEB_DATA = "WebData";
    public static final String WEB_TITLE = "WebTitle";
    public static final String WEB_SNIPPET = "WebSnippet";
    public static final String WEB_IMAGE = "WebImage";
    public static final String WEB_SHOW_SHARE = "isShowShare";

    @BindView(R.id.browserLayout)
    BrowserLayout mBrowserLayout;

    /**
     * 网页地址
     */
    private String mWebUrl;

    /**
     * 网页内容
     */
    private String mWebData;
    /**
     * 网页标题//分享
     */
    private String mWebTitle;
    /**
     * 网页简介//分享
     */
    private String mWebSnappet;
    /**
     * 网页图片//分享
     */
    private String mWebImage;
    /**
     * 是否显示分享标示
     */
    private boolean isShowShare;
    /**
     * 友盟分享
     */
    private UmengShare umengShare;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key goes back through page history and finishes the activity only when there is
        // no history left.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down acts; repeats and the key-up event go to the default
            // handling.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                if (mBrowserLayout.canGoBack()) {
                    mBrowserLayout.goBack();
                    return true;
                } else {
                    finish();
                    return true;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int getMenu() {
        // The share icon appears only when the caller passed WEB_SHOW_SHARE as true.
        return isShowShare ? R.drawable.webbrowser_share_selector : 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                if (isShowShare) {
                    // The share helper is created once and reused across clicks, while its patient
                    // listener is replaced on every click.
                    if (umengShare == null) {
                        umengShare = new UmengShare(WebBrowerActivity.this);
                    }
                    umengShare.setOnClickPatientListener(new OnClickPatientListener() {
                        @Override
                        public void onClickPatient() {
                            // The promotion carries the page title, image and URL, with the URL
                            // already including the seller parameters.
                            PromotionVo vo = new PromotionVo();
                            vo.setActivityName(mWebTitle);
                            vo.setActivityPicUrl(mWebImage);
                            vo.setStaticUrl(mWebUrl);
                            GroupSendSelectUserActivity.start(WebBrowerActivity.this, vo);
                        }
                    });
                    // mWebUrl already holds the parameters added in initViewsAndEvents, so the
                    // shared link includes them plus the source marker.
                    umengShare.shareContent(mWebSnappet, mWebTitle, mWebImage, mWebUrl + "&source=fromApp");
                }
            }
        };
    }

    @Override
    protected String getTitleName() {
        return mWebTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comomn_browserlayout_layout;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        mWebUrl = getIntent().getStringExtra(WEB_URL);
        mWebData = getIntent().getStringExtra(WEB_DATA);
        mWebTitle = getIntent().getStringExtra(WEB_TITLE);
        mWebSnappet = getIntent().getStringExtra(WEB_SNIPPET);
        mWebImage = getIntent().getStringExtra(WEB_IMAGE);
        isShowShare = getIntent().getBooleanExtra(WEB_SHOW_SHARE, false);

        // 附加店铺和卖家参数
        if (!StringUtils.isEmpty(mWebUrl)) {
            // Example: "page?x=1" becomes "page?x=1&sellerStoreId=S&sellerNo=U", and "page"
            // becomes "page?sellerStoreId=S&sellerNo=U", where S and U come from UserInfo.
            mWebUrl = mWebUrl + (mWebUrl.contains("?") ? "&" : "?") + "sellerStoreId=" + UserInfo.getInstance().getSellerStoreId() + "&sellerNo=" + UserInfo.getInstance().getUserId();
        }

        // 加载网页
        if (!StringUtils.isEmpty(mWebUrl)) {
            // Pages reach the bridge under the name "jsdushiapp"; only URL loads get it, raw
            // content does not.
            mBrowserLayout.addJavascriptInterface(new JsInterface(this, mBrowserLayout), "jsdushiapp");
            mBrowserLayout.loadUrl(mWebUrl);
        } else if (!StringUtils.isEmpty(mWebData)) {
            mBrowserLayout.loadData(mWebData);
        }
        // 设置打电话
        mBrowserLayout.setCallPhone(new BrowserLayout.CallPhone() {
            @Override
            public void call(String tel) {
                try {
                    // The tel string is parsed as a URI and opened with ACTION_VIEW. Any failure,
                    // such as no app to handle it, is caught and only printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tel));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the Umeng share SDK receives the results of screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (umengShare != null) {
            umengShare.clearCache();
        }
        if (mBrowserLayout != null) {
            // The browser is destroyed and the field set to null, so the check above skips it if
            // reached again.
            mBrowserLayout.destroy();
            mBrowserLayout = null;
        }
        super.onDestroy();
    }
}
