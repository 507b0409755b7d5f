/*
 * Binds PatientSetTagActivity's four view fields, looking them up either in a given root view or
 * in the activity's decor view, and sets them back to null on unbind.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.google.android.flexbox.FlexboxLayout;

public class PatientSetTagActivity_ViewBinding implements Unbinder {
  private PatientSetTagActivity target;

  @UiThread
  public PatientSetTagActivity_ViewBinding(PatientSetTagActivity target) {
    // Uses the whole window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientSetTagActivity_ViewBinding(PatientSetTagActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.btMenu = Utils.findRequiredViewAsType(source, R.id.btMenu, "field 'btMenu'", RelativeLayout.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tvSelectCount, "field 'tvSelectCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientSetTagActivity target = this.target;
    // A second unbind throws rather than doing nothing. target is cleared before the fields, which
    // is what lets a repeat call be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
    target.tvMenu = null;
    target.btMenu = null;
    target.tvSelectCount = null;
  }
}
