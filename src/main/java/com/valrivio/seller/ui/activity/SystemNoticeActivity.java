/*
 * Shows a system notice page in an embedded browser, taking the URL and title from the "WebUrl"
 * and "WebTitle" intent extras.
 */
package com.valrivio.seller.ui.activity;

import android.view.View;

import butterknife.BindView;

import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.BrowserLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.ui.base.BaseActivity;

/**
 * @Description: 系统通知内容页
 */

public class SystemNoticeActivity extends BaseActivity {
    @BindView(R.id.browserLayout)
    public BrowserLayout mBrowserLayout;
    private String mWebUrl;
    private String mWebTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notice;
    }

    @Override
    protected boolean canBack() {
        // Back navigation is turned off in the title bar; the menu, labelled 关闭, closes the screen
        // instead.
        return false;
    }

    @Override
    protected String getTitleName() {
        // Returns the title read from the intent, which is null when the extra is absent.
        return mWebTitle;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        };
    }

    @Override
    protected String getMenuText() {
        return "关闭";
    }

    @Override
    protected void initViewsAndEvents() {
        mWebUrl = getIntent().getStringExtra("WebUrl");
        mWebTitle = getIntent().getStringExtra("WebTitle");
        // No page is loaded when the URL extra is missing or empty, leaving the browser blank.
        if (!StringUtils.isEmpty(mWebUrl)) {
            mBrowserLayout.loadUrl(mWebUrl);
        }
    }
}
