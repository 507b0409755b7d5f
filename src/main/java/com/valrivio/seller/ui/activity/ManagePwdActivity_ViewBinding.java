/*
 * Wires ManagePwdActivity's login-password row, its icon view and the payment-password button to
 * the activity. The login row is both a field and a click target, so it is found once, cast to
 * RelativeLayout and given a debounced listener. The payment button is only a click target. unbind
 * clears the fields and listeners, and throws if it is called a second time.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class ManagePwdActivity_ViewBinding implements Unbinder {
  private ManagePwdActivity target;

  private View view2131296356;

  private View view2131296369;

  @UiThread
  public ManagePwdActivity_ViewBinding(ManagePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagePwdActivity_ViewBinding(final ManagePwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_login_pwd, "field 'btLoginPwd' and method 'onClick'");
    // castView throws, naming btLoginPwd, if the view with this id is not a RelativeLayout.
    target.btLoginPwd = Utils.castView(view, R.id.bt_login_pwd, "field 'btLoginPwd'", RelativeLayout.class);
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon is bound as a plain View with no listener, so unbind only has to null the field.
    target.ivLoginPwd = Utils.findRequiredView(source, R.id.iv_login_pwd, "field 'ivLoginPwd'");
    view = Utils.findRequiredView(source, R.id.bt_pay_pwd, "method 'onClick'");
    view2131296369 = view;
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
    ManagePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLoginPwd = null;
    target.ivLoginPwd = null;

    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
