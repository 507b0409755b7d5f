/*
 * ButterKnife binding for PatientChatFragment. The constructor finds the tab strip, pager and menu
 * button under the given root and stores them in the fragment's fields, and unbind sets them back
 * to null. The ids are taken from com.ralrelia.common.R, not from the app's own R class.
 */
package com.valrivio.seller.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelia.common.R;
import com.valrivio.seller.ui.views.PagerSlidingTabStrip;

/**
 * Binds the tab strip, the pager and the QR code button of PatientChatFragment.
 */
public class PatientChatFragment_ViewBinding implements Unbinder {
  private PatientChatFragment target;

  /**
   * The caller must pass the fragment's root view as source, since no constructor picks a root
   * itself. A missing or wrongly typed view makes findRequiredViewAsType fail.
   */
  @UiThread
  public PatientChatFragment_ViewBinding(PatientChatFragment target, View source) {
    this.target = target;

    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.slidingTabs, "field 'slidingTabs'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.btMenu = Utils.findRequiredViewAsType(source, R.id.btMenu, "field 'btMenu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientChatFragment target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabs = null;
    target.viewPager = null;
    target.btMenu = null;
  }
}
