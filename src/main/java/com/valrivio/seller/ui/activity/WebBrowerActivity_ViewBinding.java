/*
 * Binds WebBrowerActivity's mBrowserLayout to the browserLayout view when constructed, and drops
 * that reference on unbind.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelia.common.views.BrowserLayout;
import com.valrivio.seller.R;

public class WebBrowerActivity_ViewBinding implements Unbinder {
    private WebBrowerActivity target;

    @UiThread
    public WebBrowerActivity_ViewBinding(WebBrowerActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebBrowerActivity_ViewBinding(WebBrowerActivity target, View source) {
        this.target = target;

        // The lookup fails unless a BrowserLayout with this id exists; the quoted field name
        // appears in its error.
        target.mBrowserLayout = Utils.findRequiredViewAsType(source, R.id.browserLayout, "field 'mBrowserLayout'", BrowserLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebBrowerActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBrowserLayout = null;
    }
}
