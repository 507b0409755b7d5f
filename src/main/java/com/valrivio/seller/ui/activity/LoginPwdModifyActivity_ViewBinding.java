/*
 * Binds LoginPwdModifyActivity's two password fields and two clickable views from a view tree, and
 * undoes that on unbind. The one-argument constructor uses the activity's decor view as the
 * source. Each click passes through a DebouncingOnClickListener to the activity's single onClick,
 * which tells the views apart by id. unbind works once; a second call throws IllegalStateException
 * because target is already null.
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

public class LoginPwdModifyActivity_ViewBinding implements Unbinder {
  private LoginPwdModifyActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners, since the activity holds no
   * field for them.
   */
  private View view2131296389;

  private View view2131296936;

  @UiThread
  public LoginPwdModifyActivity_ViewBinding(LoginPwdModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPwdModifyActivity_ViewBinding(final LoginPwdModifyActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginpwdforget, "method 'onClick'");
    view2131296936 = view;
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
    LoginPwdModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the released activity.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
  }
}
