/*
 * Connects an AllMedicineFragment to the views inside a source view. Each required view is looked
 * up, cast to its field type and stored on the fragment. The three clickable views also get a
 * debouncing listener that forwards to the fragment's onClick. References to those views are kept
 * so that unbind can detach their listeners, clear the fragment's fields, and throw if it is
 * called a second time.
 */
package com.valrivio.seller.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.valrivio.seller.ui.views.ImageTextButton;

public class AllMedicineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind is detected.
   */
  private AllMedicineFragment target;

  private View btDeductView;
  private View btSalesView;
  private View btFilterView;

  @UiThread
  public AllMedicineFragment_ViewBinding(final AllMedicineFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need the view. It goes into the error
    // raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.bt_deduct, "field 'btDeduct' and method 'onClick'");
    target.btDeduct = Utils.castView(view, R.id.bt_deduct, "field 'btDeduct'", ImageTextButton.class);
    btDeductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sales, "field 'btSales' and method 'onClick'");
    target.btSales = Utils.castView(view, R.id.bt_sales, "field 'btSales'", ImageTextButton.class);
    btSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_filter, "field 'btFilter' and method 'onClick'");
    target.btFilter = Utils.castView(view, R.id.bt_filter, "field 'btFilter'", RelativeLayout.class);
    btFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMedicineFragment target = this.target;
    // Each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btDeduct = null;
    target.btSales = null;
    target.btFilter = null;
    target.tvFilter = null;
    target.ivFilter = null;

    // Removing the listeners means these views no longer hold the fragment through their click
    // callbacks.
    btDeductView.setOnClickListener(null);
    btDeductView = null;
    btSalesView.setOnClickListener(null);
    btSalesView = null;
    btFilterView.setOnClickListener(null);
    btFilterView = null;
  }
}
