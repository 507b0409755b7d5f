/*
 * Connects MedicineDetailsFragment's annotated fields and its click handler to the views of an
 * inflated layout, and later releases them. The constructor looks up each id in source, failing if
 * a view is missing or of the wrong type, and stores it in the matching field of target. It also
 * routes clicks on the comment row to target.onClick through a debouncing listener. unbind must
 * follow construction and run only once: it nulls every field, removes the click listener and
 * drops its own references.
 */
package com.valrivio.seller.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.valrivio.seller.ui.views.NoScollListView;
import com.google.android.flexbox.FlexboxLayout;

public class MedicineDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private MedicineDetailsFragment target;

  /**
   * Kept only so that unbind can remove the listener attached to the comment row.
   */
  private View view2131296795;

  @UiThread
  public MedicineDetailsFragment_ViewBinding(final MedicineDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvMedicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_name, "field 'tvMedicineName'", TextView.class);
    target.tvMedicineFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_medicine_factory_name, "field 'tvMedicineFactoryName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvMedicinePrice = Utils.findRequiredViewAsType(source, R.id.tv_medicine_price, "field 'tvMedicinePrice'", TextView.class);
    target.tvLimitedOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_limited_order_tips, "field 'tvLimitedOrderTips'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.llWarmTips = Utils.findRequiredViewAsType(source, R.id.ll_warm_tips, "field 'llWarmTips'", LinearLayout.class);
    target.tvWarmTips = Utils.findRequiredViewAsType(source, R.id.tv_warm_tips, "field 'tvWarmTips'", TextView.class);
    target.rlPromoDetail = Utils.findRequiredViewAsType(source, R.id.rl_promo_detail, "field 'rlPromoDetail'", RelativeLayout.class);
    target.llPromoDetail = Utils.findRequiredViewAsType(source, R.id.ll_promo_detail, "field 'llPromoDetail'", LinearLayout.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    target.flCourse = Utils.findRequiredViewAsType(source, R.id.fl_course, "field 'flCourse'", FlexboxLayout.class);
    target.tvTotalComment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tvTotalComment'", TextView.class);
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.lv_comment_list, "field 'commentListView'", NoScollListView.class);
    // The comment row has no field in the fragment; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_product_comment, "method 'onClick'");
    view2131296795 = view;
    // The debouncing listener calls doClick, which forwards the clicked view so that onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineDetailsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call nulls
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedicineName = null;
    target.tvMedicineFactoryName = null;
    target.tvPhone = null;
    target.tvPrice = null;
    target.tvTotalCount = null;
    target.tvMedicinePrice = null;
    target.tvLimitedOrderTips = null;
    target.tvFreight = null;
    target.llWarmTips = null;
    target.tvWarmTips = null;
    target.rlPromoDetail = null;
    target.llPromoDetail = null;
    target.llCourse = null;
    target.flCourse = null;
    target.tvTotalComment = null;
    target.commentListView = null;

    // Removing the listener ends the row's reference to the fragment, which the anonymous class
    // holds through target.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
  }
}
