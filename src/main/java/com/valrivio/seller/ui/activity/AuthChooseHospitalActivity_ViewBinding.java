/*
 * Binds et_search and listView from the activity's view tree into
 * AuthChooseHospitalActivity.etSearch and mListView, and sets both back to null on unbind. Without
 * a source view, the window's decor view is searched. A missing id or a wrong view type makes
 * binding fail.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class AuthChooseHospitalActivity_ViewBinding implements Unbinder {
  private AuthChooseHospitalActivity target;

  @UiThread
  public AuthChooseHospitalActivity_ViewBinding(AuthChooseHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthChooseHospitalActivity_ViewBinding(AuthChooseHospitalActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthChooseHospitalActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mListView = null;
  }
}
