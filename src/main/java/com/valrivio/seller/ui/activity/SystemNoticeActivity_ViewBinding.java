/*
 * Binds the BrowserLayout with id browserLayout into a SystemNoticeActivity's mBrowserLayout field
 * when constructed, and clears that field again on unbind; a view missing from the source makes
 * findRequiredViewAsType fail rather than leave the field null.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelia.common.R;
import com.ralrelia.common.views.BrowserLayout;

public class SystemNoticeActivity_ViewBinding implements Unbinder {
  private SystemNoticeActivity target;

  @UiThread
  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target) {
    // With no source view given, the lookup searches the whole window through its decor view, so
    // the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNoticeActivity_ViewBinding(SystemNoticeActivity target, View source) {
    this.target = target;

    target.mBrowserLayout = Utils.findRequiredViewAsType(source, R.id.browserLayout, "field 'mBrowserLayout'", BrowserLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently nulling fields on
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrowserLayout = null;
  }
}
