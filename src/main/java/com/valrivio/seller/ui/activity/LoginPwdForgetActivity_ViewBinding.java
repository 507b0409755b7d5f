/*
 * Connects LoginPwdForgetActivity to its layout. Three text fields and the code button are found
 * under the root and assigned, and the code and save buttons send clicks to target.onClick through
 * debouncing listeners. unbind clears the fields, detaches both listeners and may run only once.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class LoginPwdForgetActivity_ViewBinding implements Unbinder {
  private LoginPwdForgetActivity target;

  private View view2131296346;

  private View view2131296344;

  @UiThread
  public LoginPwdForgetActivity_ViewBinding(LoginPwdForgetActivity target) {
    // The window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdForgetActivity_ViewBinding(final LoginPwdForgetActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    // The code button is both a field and a click source, so it is looked up once, cast to Button,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    view2131296346 = view;
    // Debouncing drops rapid repeat taps, so one press sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClick'");
    view2131296344 = view;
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
    LoginPwdForgetActivity target = this.target;
    // A second unbind throws rather than clearing already-cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.etNewPwd = null;
    target.btGetCode = null;

    // Detaching the listeners lets the views drop the activity reference each listener holds.
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
