/*
 * Binds an AuthDoctorLicenseActivity. The constructor finds four views in source and stores them
 * in the target's fields. It also wires two views, through debouncing listeners, to target.onClick
 * with the clicked view. unbind undoes this by clearing the fields and listeners. It may run only
 * once.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class AuthDoctorLicenseActivity_ViewBinding implements Unbinder {
  private AuthDoctorLicenseActivity target;

  private View viewIvDemo;

  private View view2131296327;

  @UiThread
  public AuthDoctorLicenseActivity_ViewBinding(AuthDoctorLicenseActivity target) {
    // Uses the window's decor view as the source, so it must be called after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthDoctorLicenseActivity_ViewBinding(final AuthDoctorLicenseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
    // text names the field in that error.
    target.etPractice = Utils.findRequiredViewAsType(source, R.id.et_practice, "field 'etPractice'", EditText.class);
    target.etLicensed = Utils.findRequiredViewAsType(source, R.id.et_licensed, "field 'etLicensed'", EditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_demo, "method 'onClick'");
    viewIvDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up by the numeric id exactly as written. This view's listener forwards to the same
    // target.onClick as the one above.
    view = Utils.findRequiredView(source, 2131296327, "method 'onClick'");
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
    AuthDoctorLicenseActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPractice = null;
    target.etLicensed = null;
    target.etIdentity = null;
    target.ivLicense = null;

    // Removing the listeners stops the views from holding references that reach the activity after
    // unbinding.
    viewIvDemo.setOnClickListener(null);
    viewIvDemo = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
