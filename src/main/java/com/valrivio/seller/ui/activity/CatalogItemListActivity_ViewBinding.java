/*
 * Binds CatalogItemListActivity's tab strip, view pager, title text and arrow image, looking each
 * one up by id and expected type. unbind clears all four fields again. A binding can be released
 * only once, and a second unbind throws IllegalStateException.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.ui.views.PagerSlidingTabStrip;

public class CatalogItemListActivity_ViewBinding implements Unbinder {
  private CatalogItemListActivity target;

  @UiThread
  public CatalogItemListActivity_ViewBinding(CatalogItemListActivity target) {
    // Lookups start from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatalogItemListActivity_ViewBinding(CatalogItemListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing from the layout or is not of the given class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, 2131296843, "field 'mTabLayout'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, 2131297090, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297043, "field 'tvTitle'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, 2131296580, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogItemListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as released before the fields are cleared.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.ivArrow = null;
  }
}
