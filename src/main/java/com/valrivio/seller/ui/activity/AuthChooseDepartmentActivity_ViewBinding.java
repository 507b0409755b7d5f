/*
 * Binds the swipeToLoadLayout view into AuthChooseDepartmentActivity.mSwipeToLoadLayout and sets
 * it back to null on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if the id is missing or the view has another type.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;

public class AuthChooseDepartmentActivity_ViewBinding implements Unbinder {
  private AuthChooseDepartmentActivity target;

  @UiThread
  public AuthChooseDepartmentActivity_ViewBinding(AuthChooseDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthChooseDepartmentActivity_ViewBinding(AuthChooseDepartmentActivity target,
      View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthChooseDepartmentActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
  }
}
