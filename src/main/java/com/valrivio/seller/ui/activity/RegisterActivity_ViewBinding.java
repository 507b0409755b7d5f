/*
 * Binds the registration form's fields by id and sends clicks on the register button, the code
 * button and the protocol link to the activity's single onClick, which switches on the view id. It
 * keeps the three clickable views so that unbind can both null the activity's fields and detach
 * their listeners. Each click goes through DebouncingOnClickListener, which drops rapid repeat
 * clicks.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The clickable views are kept here because unbind must clear all three listeners, and the
   * protocol link has no field in the activity.
   */
  private View btRegisterView;

  private View btGetCodeView;

  private View protocolView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.cbProtocal = Utils.findRequiredViewAsType(source, R.id.cb_protocal, "field 'cbProtocal'", CheckBox.class);
    // One lookup serves both the field and the click binding, and the message names both, so a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
    btRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onClick can tell the buttons apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_getCode, "field 'btGetCode' and method 'onClick'");
    target.btGetCode = Utils.castView(view, R.id.bt_getCode, "field 'btGetCode'", Button.class);
    btGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A click target only: no activity field is assigned for this view.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    protocolView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.etNewPwd = null;
    target.cbProtocal = null;
    target.btRegister = null;
    target.btGetCode = null;

    // Removing the listeners drops the references that the views hold, through the anonymous
    // handlers, back to the activity.
    btRegisterView.setOnClickListener(null);
    btRegisterView = null;
    btGetCodeView.setOnClickListener(null);
    btGetCodeView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
