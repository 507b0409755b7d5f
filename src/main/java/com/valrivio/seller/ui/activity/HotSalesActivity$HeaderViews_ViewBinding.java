/*
 * Fills HotSalesActivity.HeaderViews.singleRcvView from the source view it is given.
 * HotSalesActivity passes the inflated header layout through ButterKnife.bind(header, view), and
 * unbind clears the field.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class HotSalesActivity$HeaderViews_ViewBinding implements Unbinder {
  private HotSalesActivity.HeaderViews target;

  @UiThread
  public HotSalesActivity$HeaderViews_ViewBinding(HotSalesActivity.HeaderViews target,
      View source) {
    this.target = target;

    // Searches only the header's own view tree, not the activity window.
    target.singleRcvView = Utils.findRequiredViewAsType(source, R.id.hc_single_rcv_view, "field 'singleRcvView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSalesActivity.HeaderViews target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleRcvView = null;
  }
}
