/*
 * Binds the five view fields of RecipeAddActivity by resource id, either from the activity's
 * window or from a given root view, and clears them again on unbind.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class RecipeAddActivity_ViewBinding implements Unbinder {
  private RecipeAddActivity target;

  @UiThread
  public RecipeAddActivity_ViewBinding(RecipeAddActivity target) {
    // This constructor uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeAddActivity_ViewBinding(RecipeAddActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if a view is missing or of the wrong type, so
    // the layout must contain all five ids.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_order_details, "field 'mListView'", ListView.class);
    target.etRecipeName = Utils.findRequiredViewAsType(source, R.id.et_recipeName, "field 'etRecipeName'", EditText.class);
    target.btAddOrShare = Utils.findRequiredViewAsType(source, R.id.bt_addOrShare, "field 'btAddOrShare'", RelativeLayout.class);
    target.tvAddOrShare = Utils.findRequiredViewAsType(source, R.id.tv_addOrShare, "field 'tvAddOrShare'", TextView.class);
    target.ivAddOrShare = Utils.findRequiredViewAsType(source, R.id.iv_addOrShare, "field 'ivAddOrShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeAddActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.etRecipeName = null;
    target.btAddOrShare = null;
    target.tvAddOrShare = null;
    target.ivAddOrShare = null;
  }
}
