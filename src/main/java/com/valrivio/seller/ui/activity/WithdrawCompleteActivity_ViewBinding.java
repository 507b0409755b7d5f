/*
 * Binds WithdrawCompleteActivity's three text fields by id and sends confirm-button clicks to its
 * onClick. The button has no field in the activity; it is kept only in confirmView so unbind can
 * detach the listener.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class WithdrawCompleteActivity_ViewBinding implements Unbinder {
  private WithdrawCompleteActivity target;

  private View confirmView;

  @UiThread
  public WithdrawCompleteActivity_ViewBinding(WithdrawCompleteActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCompleteActivity_ViewBinding(final WithdrawCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.tvWithdrawName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_name, "field 'tvWithdrawName'", TextView.class);
    target.tvWithdrawDetail = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail, "field 'tvWithdrawDetail'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    // The message names only the method because the button has no matching field; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    confirmView = view;
    // The debouncing listener ignores rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCompleteActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawName = null;
    target.tvWithdrawDetail = null;
    target.tvWithdrawMoney = null;

    // Detaching the listener stops the button from keeping a reference to the activity after
    // unbind.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
