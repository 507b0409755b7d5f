/*
 * Binds the sort buttons, the filter button and the filter label and arrow of
 * RecipeAddMedicineActivity into its fields, and routes clicks on the three buttons to its single
 * onClick method. unbind clears those fields and removes the listeners, and may only be called
 * once.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelia.common.R;
import com.valrivio.seller.ui.views.ImageTextButton;

public class RecipeAddMedicineActivity_ViewBinding implements Unbinder {
  private RecipeAddMedicineActivity target;

  /**
   * Kept so unbind can remove the click listener; the same applies to the two fields below.
   */
  private View view2131296333;

  private View view2131296386;

  private View view2131296343;

  @UiThread
  public RecipeAddMedicineActivity_ViewBinding(RecipeAddMedicineActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeAddMedicineActivity_ViewBinding(final RecipeAddMedicineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.bt_deduct, "field 'btDeduct' and method 'onClick'");
    target.btDeduct = Utils.castView(view, R.id.bt_deduct, "field 'btDeduct'", ImageTextButton.class);
    view2131296333 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after one
    // click, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sales, "field 'btSales' and method 'onClick'");
    target.btSales = Utils.castView(view, R.id.bt_sales, "field 'btSales'", ImageTextButton.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_filter, "field 'btFilter' and method 'onClick'");
    target.btFilter = Utils.castView(view, R.id.bt_filter, "field 'btFilter'", RelativeLayout.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The label and arrow get no listeners; the activity only restyles them.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeAddMedicineActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btDeduct = null;
    target.btSales = null;
    target.btFilter = null;
    target.tvFilter = null;
    target.ivFilter = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
