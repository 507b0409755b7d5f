/*
 * Wires the activity's two sort buttons and its complete button from a root view and sends clicks
 * on both sort buttons to the activity's onClick. unbind nulls the three fields and removes the
 * two listeners. It may be called only once, since a second call throws IllegalStateException.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.valrivio.seller.ui.views.ImageTextButton;

public class GroupSendSelectMedicineActivity_ViewBinding implements Unbinder {
  private GroupSendSelectMedicineActivity target;

  /**
   * Holds the clicked sort views so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View view2131296333;

  private View view2131296386;

  @UiThread
  public GroupSendSelectMedicineActivity_ViewBinding(GroupSendSelectMedicineActivity target) {
    // Uses the activity window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSendSelectMedicineActivity_ViewBinding(final GroupSendSelectMedicineActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_deduct, "field 'btDeduct' and method 'onClick'");
    target.btDeduct = Utils.castView(view, R.id.bt_deduct, "field 'btDeduct'", ImageTextButton.class);
    view2131296333 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too quickly, so a fast double
    // tap reaches onClick once.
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
    target.btComplete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'btComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSendSelectMedicineActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind fails here instead of clearing
    // the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btDeduct = null;
    target.btSales = null;
    target.btComplete = null;

    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
