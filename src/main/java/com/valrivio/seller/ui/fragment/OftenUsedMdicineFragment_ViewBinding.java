/*
 * Binds OftenUsedMdicineFragment's views through Butter Knife. The constructor finds the time,
 * commission, sales and add buttons in the source view. It stores the first three as
 * ImageTextButton fields on the fragment, and routes clicks on all four to target.onClick through
 * DebouncingOnClickListener. Each found view is kept in a field so unbind can detach its listener.
 * unbind nulls the fragment's fields and these references, and it can succeed only once per
 * binding.
 */
package com.valrivio.seller.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.valrivio.seller.ui.views.ImageTextButton;

public class OftenUsedMdicineFragment_ViewBinding implements Unbinder {
  private OftenUsedMdicineFragment target;

  private View timeView;
  private View deductView;
  private View salesView;
  private View addView;

  @UiThread
  public OftenUsedMdicineFragment_ViewBinding(OftenUsedMdicineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source. The description string names the
    // field and method used in that error. castView checks that the view is an ImageTextButton.
    view = Utils.findRequiredView(source, R.id.bt_time, "field 'btTime' and method 'onClick'");
    target.btTime = Utils.castView(view, R.id.bt_time, "field 'btTime'", ImageTextButton.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_deduct, "field 'btDeduct' and method 'onClick'");
    target.btDeduct = Utils.castView(view, R.id.bt_deduct, "field 'btDeduct'", ImageTextButton.class);
    deductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sales, "field 'btSales' and method 'onClick'");
    target.btSales = Utils.castView(view, R.id.bt_sales, "field 'btSales'", ImageTextButton.class);
    salesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add button is bound for clicks only and gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.bt_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OftenUsedMdicineFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btTime = null;
    target.btDeduct = null;
    target.btSales = null;

    // Removing the listeners drops the last references from these views back to the fragment's
    // onClick.
    timeView.setOnClickListener(null);
    timeView = null;
    deductView.setOnClickListener(null);
    deductView = null;
    salesView.setOnClickListener(null);
    salesView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
