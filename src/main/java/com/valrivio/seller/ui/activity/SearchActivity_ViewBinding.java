/*
 * Binds SearchActivity's view fields. The constructor looks up each id under a root view and
 * assigns it to the matching field; unbind sets those fields back to null.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.google.android.flexbox.FlexboxLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit root, views are looked up in the activity's window decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is absent or the view is not
    // of the given class.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.ivSearchDelete = Utils.findRequiredViewAsType(source, R.id.ivSearchDelete, "field 'ivSearchDelete'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.lvSearchKey = Utils.findRequiredViewAsType(source, R.id.lvSearchKey, "field 'lvSearchKey'", ListView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.flHistoryLayout = Utils.findRequiredViewAsType(source, R.id.flHistoryLayout, "field 'flHistoryLayout'", FlexboxLayout.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.flHotLayout = Utils.findRequiredViewAsType(source, R.id.flHotLayout, "field 'flHotLayout'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws. target is cleared first, so the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so later code must check them, as onResume
    // does for etSearch.
    target.tvCancel = null;
    target.ivSearchDelete = null;
    target.etSearch = null;
    target.lvSearchKey = null;
    target.llHistory = null;
    target.flHistoryLayout = null;
    target.tvClear = null;
    target.flHotLayout = null;
  }
}
