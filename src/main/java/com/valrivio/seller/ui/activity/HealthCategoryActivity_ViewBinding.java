/*
 * Binds HealthCategoryActivity's list and grid fields by id and sets them back to null on unbind.
 * The one-argument constructor searches the activity window's decor view.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class HealthCategoryActivity_ViewBinding implements Unbinder {
  private HealthCategoryActivity target;

  @UiThread
  public HealthCategoryActivity_ViewBinding(HealthCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthCategoryActivity_ViewBinding(HealthCategoryActivity target, View source) {
    this.target = target;

    // A required lookup: a missing view, or one of another type, fails here with the quoted field
    // name in the error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.hc_tab_listView, "field 'mListView'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.hc_rcv_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCategoryActivity target = this.target;
    // unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRecyclerView = null;
  }
}
