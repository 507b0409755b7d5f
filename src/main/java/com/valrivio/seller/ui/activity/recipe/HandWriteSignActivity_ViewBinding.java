/*
 * Connects HandWriteSignActivity's framWrite field to the fram_write view, searching the window's
 * decor view when no source view is given, and sets the field back to null on unbind.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class HandWriteSignActivity_ViewBinding implements Unbinder {
  private HandWriteSignActivity target;

  @UiThread
  public HandWriteSignActivity_ViewBinding(HandWriteSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandWriteSignActivity_ViewBinding(HandWriteSignActivity target, View source) {
    this.target = target;

    target.framWrite = Utils.findRequiredViewAsType(source, R.id.fram_write, "field 'framWrite'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandWriteSignActivity target = this.target;
    // Throws when unbind is called a second time on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framWrite = null;
  }
}
