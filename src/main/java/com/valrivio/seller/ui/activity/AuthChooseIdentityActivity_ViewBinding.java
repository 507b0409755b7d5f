/*
 * Connects AuthChooseIdentityActivity to its layout by filling three fields from the view tree. It
 * gives the doctor, pharmacist and expert views each a DebouncingOnClickListener that forwards the
 * tapped view to target.OnClick. The clicked views are kept in fields so that unbind can detach
 * their listeners as well as null the view fields. Binding has to happen before the activity reads
 * these fields or expects clicks.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class AuthChooseIdentityActivity_ViewBinding implements Unbinder {
  private AuthChooseIdentityActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View view2131296337;

  private View view2131296371;

  private View view2131296340;

  @UiThread
  public AuthChooseIdentityActivity_ViewBinding(AuthChooseIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthChooseIdentityActivity_ViewBinding(final AuthChooseIdentityActivity target,
      View source) {
    this.target = target;

    View view;
    target.llAuthFailed = Utils.findRequiredViewAsType(source, R.id.ll_auth_failed, "field 'llAuthFailed'", LinearLayout.class);
    target.tvAuthFailed = Utils.findRequiredViewAsType(source, R.id.tv_auth_failed, "field 'tvAuthFailed'", TextView.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.doctor, "method 'OnClick'");
    view2131296337 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pharmacist, "method 'OnClick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expert, "method 'OnClick'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthChooseIdentityActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAuthFailed = null;
    target.tvAuthFailed = null;
    target.llLine = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
