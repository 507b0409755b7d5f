/*
 * Binds the activity's mEmptyView field to the ViewStub with id emptyView, and nulls the field
 * again on unbind.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class GroupSendSelectTagActivity_ViewBinding implements Unbinder {
  private GroupSendSelectTagActivity target;

  @UiThread
  public GroupSendSelectTagActivity_ViewBinding(GroupSendSelectTagActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSendSelectTagActivity_ViewBinding(GroupSendSelectTagActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a ViewStub.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSendSelectTagActivity target = this.target;
    // The first call clears the target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
  }
}
