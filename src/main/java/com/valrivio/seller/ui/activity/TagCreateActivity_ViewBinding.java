/*
 * Binds six views of TagCreateActivity (the selected-user strip, title, menu text and button,
 * tag-name field and tip text) into its fields when constructed, and nulls them all on unbind.
 * Each lookup uses findRequiredViewAsType, so a missing or wrongly typed view fails at bind time
 * with the field name in its message.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelia.common.R;

public class TagCreateActivity_ViewBinding implements Unbinder {
  private TagCreateActivity target;

  @UiThread
  public TagCreateActivity_ViewBinding(TagCreateActivity target) {
    // Without an explicit source view, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagCreateActivity_ViewBinding(TagCreateActivity target, View source) {
    this.target = target;

    // These fields must be bound before initViewsAndEvents uses them.
    target.mSelectedRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSelectedRecyclerView, "field 'mSelectedRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    target.btMenu = Utils.findRequiredViewAsType(source, R.id.btMenu, "field 'btMenu'", RelativeLayout.class);
    target.etTagName = Utils.findRequiredViewAsType(source, R.id.et_tag_name, "field 'etTagName'", EditText.class);
    target.tvTipsText = Utils.findRequiredViewAsType(source, R.id.tvTipsText, "field 'tvTipsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagCreateActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedRecyclerView = null;
    target.tvTitle = null;
    target.tvMenu = null;
    target.btMenu = null;
    target.etTagName = null;
    target.tvTipsText = null;
  }
}
