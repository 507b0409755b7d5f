/*
 * Assigns the fragment's llBrowserLayout field from the inflated layout, failing if that id is
 * missing or is not a LinearLayout, and clears it again on unbind.
 */
package com.valrivio.seller.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class MedicineDetailsImageFragment_ViewBinding implements Unbinder {
  private MedicineDetailsImageFragment target;

  @UiThread
  public MedicineDetailsImageFragment_ViewBinding(MedicineDetailsImageFragment target,
      View source) {
    this.target = target;

    target.llBrowserLayout = Utils.findRequiredViewAsType(source, R.id.ll_browser_layout, "field 'llBrowserLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineDetailsImageFragment target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBrowserLayout = null;
  }
}
