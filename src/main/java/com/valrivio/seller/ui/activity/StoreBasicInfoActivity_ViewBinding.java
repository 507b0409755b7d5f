/*
 * Binds StoreBasicInfoActivity's views and click handlers, and later releases them. The
 * constructor looks up each view by id in the source view and assigns it to the activity's fields.
 * The source is the window's decor view when none is given. Clicks on the avatar and the save
 * button are routed to onClick through debouncing listeners. unbind reverses this by nulling the
 * fields and detaching both click listeners, and it may run only once.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.valrivio.seller.ui.views.image.CircleImageView;

public class StoreBasicInfoActivity_ViewBinding implements Unbinder {
  private StoreBasicInfoActivity target;

  /**
   * Holds the avatar view so unbind can detach its click listener.
   */
  private View view2131296582;

  /**
   * Holds the save button so unbind can detach its click listener.
   */
  private View view2131296389;

  @UiThread
  public StoreBasicInfoActivity_ViewBinding(StoreBasicInfoActivity target) {
    // Binding against the decor view lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreBasicInfoActivity_ViewBinding(final StoreBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing, so the layout
    // must contain every bound id.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view2131296582 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etQQ = Utils.findRequiredViewAsType(source, R.id.et_QQ, "field 'etQQ'", EditText.class);
    target.etSlogan = Utils.findRequiredViewAsType(source, R.id.et_slogan, "field 'etSlogan'", EditText.class);
    target.etStoreSummary = Utils.findRequiredViewAsType(source, R.id.et_store_summary, "field 'etStoreSummary'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view2131296389 = view;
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
    StoreBasicInfoActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.etStoreName = null;
    target.etWeixin = null;
    target.etPhone = null;
    target.etQQ = null;
    target.etSlogan = null;
    target.etStoreSummary = null;
    target.btSave = null;

    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
