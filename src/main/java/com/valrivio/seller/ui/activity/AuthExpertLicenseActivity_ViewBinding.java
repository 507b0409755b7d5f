/*
 * Connects AuthExpertLicenseActivity to its layout. It looks up the two image views into the
 * activity's fields and routes clicks on the three buttons to the activity's single onClick
 * method. Each button gets a DebouncingOnClickListener, and the button views are kept here so that
 * unbind can detach those listeners. unbind clears every reference and may run only once.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class AuthExpertLicenseActivity_ViewBinding implements Unbinder {
    private AuthExpertLicenseActivity target;

    @UiThread
    public AuthExpertLicenseActivity_ViewBinding(AuthExpertLicenseActivity target) {
        // With no explicit root view, lookups start at the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthExpertLicenseActivity_ViewBinding(final AuthExpertLicenseActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookups throw when an id is missing or the view has another
        // type, naming the field in the message.
        target.ivWorkCertificate = Utils.findRequiredViewAsType(source, R.id.ivWorkCertificate, "field 'ivWorkCertificate'", ImageView.class);
        target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.ivIdCard, "field 'ivIdCard'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btDemo, "method 'onClick'");
        // Kept so that unbind can remove the listener; the same pattern repeats for the other two
        // buttons.
        viewWorkDemo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons call the same method, which switches on the view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btUpload, "method 'onClick'");
        viewIdCardUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthExpertLicenseActivity target = this.target;
        // A second call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWorkCertificate = null;
        target.ivIdCard = null;

        viewWorkDemo.setOnClickListener(null);
        viewWorkDemo = null;
        viewIdCardUpload.setOnClickListener(null);
        viewIdCardUpload = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }

    private View viewWorkDemo;
    private View viewIdCardUpload;
    private View viewSubmit;
}
