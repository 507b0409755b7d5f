/*
 * Binds DiscoveryFrament's four view fields by looking up required views in the given root view.
 * unbind clears them and throws if called a second time.
 */
package com.valrivio.seller.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.valrivio.seller.ui.views.PagerSlidingTabStrip;

public class DiscoveryFrament_ViewBinding implements Unbinder {
  private DiscoveryFrament target;

  @UiThread
  public DiscoveryFrament_ViewBinding(DiscoveryFrament target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.slidingTabs, "field 'slidingTabs'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFrament target = this.target;
    // A second unbind fails fast because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.slidingTabs = null;
    target.viewPager = null;
    target.llError = null;
  }
}
