/*
 * Connects GroupSendActivity's annotated view fields and its onClick handler to the views of a
 * layout using ButterKnife helpers. The constructor finds each required view by id, casts it into
 * the activity field and, for the three clickable views, keeps the view in its own field and
 * installs a debouncing listener that forwards to target.onClick. unbind reverses all of this and
 * may succeed only once.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class GroupSendActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the binding as released.
   */
  private GroupSendActivity target;

  /**
   * Holds the bt_select_medicine view so unbind can detach its listener; the next two fields do
   * the same for iv_phrase and bt_send.
   */
  private View view2131296391;

  private View view2131296622;

  private View view2131296395;

  @UiThread
  public GroupSendActivity_ViewBinding(GroupSendActivity target) {
    // Uses the window's decor view as root, so ids are found anywhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSendActivity_ViewBinding(final GroupSendActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw if the id is absent or the view has the wrong type, naming
    // the quoted field in the message.
    target.btSelectUser = Utils.findRequiredViewAsType(source, R.id.bt_select_user, "field 'btSelectUser'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_select_medicine, "field 'btSelectMedicine' and method 'onClick'");
    target.btSelectMedicine = Utils.castView(view, R.id.bt_select_medicine, "field 'btSelectMedicine'", RelativeLayout.class);
    view2131296391 = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
    target.tvSelectMedicine = Utils.findRequiredViewAsType(source, R.id.tv_select_medicine, "field 'tvSelectMedicine'", TextView.class);
    target.ivSelectMedicine = Utils.findRequiredViewAsType(source, R.id.iv_select_medicine, "field 'ivSelectMedicine'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.etDocotrEntrust = Utils.findRequiredViewAsType(source, R.id.et_docotr_entrust, "field 'etDocotrEntrust'", EditText.class);
    target.tvLimitCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_count, "field 'tvLimitCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phrase, "field 'ivPhrase' and method 'onClick'");
    target.ivPhrase = Utils.castView(view, R.id.iv_phrase, "field 'ivPhrase'", ImageView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", Button.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSendActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSelectUser = null;
    target.btSelectMedicine = null;
    target.tvSelectNumber = null;
    target.tvSelectMedicine = null;
    target.ivSelectMedicine = null;
    target.tvDate = null;
    target.etDocotrEntrust = null;
    target.tvLimitCount = null;
    target.ivPhrase = null;
    target.btSend = null;

    // Removing the listeners drops the views' references to the activity before the fields are
    // cleared.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
