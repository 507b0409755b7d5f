/*
 * Binds PayPwdForgetActivity's two password fields and routes taps on the save button to its
 * onClick through a debouncing listener. unbind undoes all of these bindings.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class PayPwdForgetActivity_ViewBinding implements Unbinder {
  private PayPwdForgetActivity target;

  /**
   * Keeps the save button so unbind can detach its click listener.
   */
  private View view2131296389;

  @UiThread
  public PayPwdForgetActivity_ViewBinding(PayPwdForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdForgetActivity_ViewBinding(final PayPwdForgetActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.etConfirPwd = Utils.findRequiredViewAsType(source, R.id.etConfirPwd, "field 'etConfirPwd'", EditText.class);
    // Fails with an exception if btSave is missing; the description names the onClick method it
    // drives.
    view = Utils.findRequiredView(source, R.id.btSave, "method 'onClick'");
    view2131296389 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, which keeps a double
    // tap from sending the password request twice.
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
    PayPwdForgetActivity target = this.target;
    // A second unbind throws. this.target is cleared before the fields, so a repeat call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPwd = null;
    target.etConfirPwd = null;

    // Detaching the listener lets the activity be collected once this binding is dropped.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
