/*
 * Binds PayPwdAuthActivity's answer field and question label, and wires the submit button to the
 * activity's onClick through ButterKnife's DebouncingOnClickListener, which ignores rapid repeated
 * taps.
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

public class PayPwdAuthActivity_ViewBinding implements Unbinder {
  private PayPwdAuthActivity target;

  /**
   * Keeps the submit view so unbind can detach its click listener.
   */
  private View view2131296366;

  @UiThread
  public PayPwdAuthActivity_ViewBinding(PayPwdAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdAuthActivity_ViewBinding(final PayPwdAuthActivity target, View source) {
    this.target = target;

    View view;
    target.etAnser = Utils.findRequiredViewAsType(source, R.id.etAnser, "field 'etAnser'", EditText.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    // Fails with an exception if the submit button is missing; the description names the onClick
    // method that depends on it.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view2131296366 = view;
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
    PayPwdAuthActivity target = this.target;
    // A second unbind throws. this.target is cleared first, which is what lets a repeat call be
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAnser = null;
    target.tvQuestion = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
