/*
 * Binds HotSalesActivity's hotGridView by id and sets it back to null on unbind. The one-argument
 * constructor looks the view up in the activity window's decor view.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelia.common.views.GridViewWithHeaderAndFooter;
import com.valrivio.seller.R;

public class HotSalesActivity_ViewBinding implements Unbinder {
  private HotSalesActivity target;

  @UiThread
  public HotSalesActivity_ViewBinding(HotSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSalesActivity_ViewBinding(HotSalesActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails here with the quoted field name in the
    // message.
    target.hotGridView = Utils.findRequiredViewAsType(source, R.id.hs_hot_gridView, "field 'hotGridView'", GridViewWithHeaderAndFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSalesActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotGridView = null;
  }
}
