/*
 * Lays out, top to bottom, a 2 dp horizontal progress bar and a WebView that fills the rest, both
 * built in code. The WebView's client lets ordinary links load inside it and hands "tel:" links to
 * the CallPhone callback. Its chrome client moves the bar with the page's load progress and hides
 * the bar at 100. The remaining methods pass loading, history and JavaScript bridging straight to
 * the WebView, and destroy detaches the WebView and destroys it.
 */
package com.ralrelia.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A WebView under a thin progress bar. Pages open inside it; "tel:" links go to the
 * {@link CallPhone} set on it.
 */
public class BrowserLayout extends LinearLayout {

    private final WebView mWebView;
    private final ProgressBar mProgressBar;
    private CallPhone mCallPhone;

    public BrowserLayout(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The horizontal style gives a determinate bar, and a max of 100 matches the 0 to 100
        // progress the chrome client reports.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        // The bar is 2 dp tall in pixels: 6 at density 3 and 3 at density 1.5.
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (2 * getResources().getDisplayMetrics().density)));
        mWebView = new WebView(context);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("tel:")) {
                    if (mCallPhone != null) {
                        mCallPhone.call(url);
                    }
                    // Returning true tells the WebView the URL is handled, so a tel: link never
                    // loads, even when no CallPhone is set. Returning false lets the WebView load
                    // any other URL itself.
                    return true;
                }
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // Height 0 with weight 1 gives the WebView all the height left after the bar.
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /** Shows the HTML text. */
    public void loadData(String data) {
        // With a null base URL, relative links and resources in the HTML have no base to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object, String name) {
        mWebView.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    public void setCallPhone(CallPhone callPhone) {
        mCallPhone = callPhone;
    }

    public void destroy() {
        // The WebView is removed from the layout before it is destroyed. Later loadUrl, goBack or
        // canGoBack calls reach the destroyed WebView.
        removeView(mWebView);
        mWebView.destroy();
    }

    /** Receives the "tel:" link the page opened. */
    public interface CallPhone {
        void call(String tel);
    }
}
