/*
 * Connects MyRecipeActivity's mSwipeToLoadLayout field to the swipe_to_load_layout view, searching
 * the window's decor view when no source view is given, and sets the field back to null on unbind.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;

public class MyRecipeActivity_ViewBinding implements Unbinder {
  private MyRecipeActivity target;

  @UiThread
  public MyRecipeActivity_ViewBinding(MyRecipeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRecipeActivity_ViewBinding(MyRecipeActivity target, View source) {
    this.target = target;

    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_load_layout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecipeActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
  }
}
