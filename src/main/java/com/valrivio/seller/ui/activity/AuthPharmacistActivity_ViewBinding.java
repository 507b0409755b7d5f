/*
 * Wires AuthPharmacistActivity's view fields and its click handler. The constructor looks up each
 * required view in the source view, assigns the five input fields, and attaches debouncing click
 * listeners to three ids that all forward to target.onClick. unbind reverses this and may run only
 * once.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class AuthPharmacistActivity_ViewBinding implements Unbinder {
  private AuthPharmacistActivity target;

  private View view2131296399;

  private View view2131296312;

  private View view2131296327;

  @UiThread
  public AuthPharmacistActivity_ViewBinding(AuthPharmacistActivity target) {
    // Without an explicit source view, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthPharmacistActivity_ViewBinding(final AuthPharmacistActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    // The description string names the binding in the failure raised when the required view is
    // absent.
    view = Utils.findRequiredView(source, 2131296399, "method 'onClick'");
    view2131296399 = view;
    // Debouncing drops rapid repeat clicks, so a double tap on submit starts the next screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296312, "method 'onClick'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AuthPharmacistActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvSex = null;
    target.tvAddress = null;
    target.etCompany = null;
    target.etJob = null;

    // Listeners are removed and the view references dropped so neither keeps the activity
    // reachable after unbind.
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
  }
}
