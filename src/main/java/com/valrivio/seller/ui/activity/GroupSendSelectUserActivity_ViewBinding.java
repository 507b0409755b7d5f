/*
 * Binds btComplete into the activity by a required-view lookup from the window's decor view, and
 * unbind clears that field and drops the activity reference.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupSendSelectUserActivity_ViewBinding implements Unbinder {
  private GroupSendSelectUserActivity target;

  @UiThread
  public GroupSendSelectUserActivity_ViewBinding(GroupSendSelectUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSendSelectUserActivity_ViewBinding(GroupSendSelectUserActivity target, View source) {
    this.target = target;

    target.btComplete = Utils.findRequiredViewAsType(source, 2131296329, "field 'btComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSendSelectUserActivity target = this.target;
    // After the first unbind the target is null, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btComplete = null;
  }
}
