/*
 * Binds five views of RecipeAddMedicineSearchActivity by id from a root view into the activity's
 * fields, and clears them again on unbind. The constructor must run after the layout is set,
 * because every lookup is required; each binding can be unbound only once.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;

public class RecipeAddMedicineSearchActivity_ViewBinding implements Unbinder {
  private RecipeAddMedicineSearchActivity target;

  @UiThread
  public RecipeAddMedicineSearchActivity_ViewBinding(RecipeAddMedicineSearchActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeAddMedicineSearchActivity_ViewBinding(RecipeAddMedicineSearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another class, rather than leaving the field null.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ivSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeAddMedicineSearchActivity target = this.target;
    // A second unbind finds target already null and fails here, because target is cleared right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeToLoadLayout = null;
    target.tvCancel = null;
    target.ivSearchDelete = null;
    target.etSearch = null;
    target.tvEmpty = null;
  }
}
