/*
 * Binds the recommend screen's two header buttons, tab strip and pager by id from a root view into
 * the activity's fields, and nulls them on unbind. No click handlers are bound here; the activity
 * attaches its own in initViewsAndEvents.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.valrivio.seller.ui.views.PagerSlidingTabStrip;

public class RecommendMedicineActivity_ViewBinding implements Unbinder {
  private RecommendMedicineActivity target;

  @UiThread
  public RecommendMedicineActivity_ViewBinding(RecommendMedicineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendMedicineActivity_ViewBinding(RecommendMedicineActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws
    // IllegalStateException naming the field.
    target.btMenu = Utils.findRequiredViewAsType(source, R.id.bt_menu, "field 'btMenu'", RelativeLayout.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", RelativeLayout.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMedicineActivity target = this.target;
    // A second unbind fails here, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btMenu = null;
    target.btBack = null;
    target.slidingTabs = null;
    target.viewPager = null;
  }
}
