/*
 * Connects DoctorSignActivity's view fields to views in its layout and clears them again. The
 * two-argument constructor looks each view up by id in the source view and casts it to the field's
 * type; the one-argument form uses the activity window's decor view as source. unbind sets every
 * bound field back to null and can succeed once per binding.
 */
package com.valrivio.seller.ui.activity.recipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class DoctorSignActivity_ViewBinding implements Unbinder {
  private DoctorSignActivity target;

  @UiThread
  public DoctorSignActivity_ViewBinding(DoctorSignActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorSignActivity_ViewBinding(DoctorSignActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent; the quoted text names the field in that
    // error.
    target.btAddSign = Utils.findRequiredViewAsType(source, R.id.bt_add_sign, "field 'btAddSign'", Button.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorSignActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAddSign = null;
    target.rlSign = null;
    target.tvName = null;
    target.tvDelete = null;
    target.ivSign = null;
    target.tvMenu = null;
  }
}
