/*
 * Connects an AuthPharmacistLicenseActivity to its layout. The constructor looks up two image
 * views and stores them in the activity's fields. It then finds three clickable views and routes
 * each click to the activity's single onClick method. unbind reverses this: it clears the activity
 * fields, detaches the listeners and drops its own view references, and it may run only once per
 * binding.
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

public class AuthPharmacistLicenseActivity_ViewBinding implements Unbinder {
  private AuthPharmacistLicenseActivity target;

  private View view2131296414;

  private View view2131296350;

  private View view2131296327;

  @UiThread
  public AuthPharmacistLicenseActivity_ViewBinding(AuthPharmacistLicenseActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthPharmacistLicenseActivity_ViewBinding(final AuthPharmacistLicenseActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivWorkCertificate = Utils.findRequiredViewAsType(source, R.id.ivWorkCertificate, "field 'ivWorkCertificate'", ImageView.class);
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.ivIdCard, "field 'ivIdCard'", ImageView.class);
    // The found view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, 2131296414, "method 'onClick'");
    view2131296414 = view;
    // All three clickable views call the same target.onClick, which has to tell them apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296350, "method 'onClick'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCommit, "method 'onClick'");
    view2131296327 = view;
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
    AuthPharmacistLicenseActivity target = this.target;
    // Clearing target first means a second unbind call fails with IllegalStateException instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWorkCertificate = null;
    target.ivIdCard = null;

    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
