/*
 * Connects FeedbackActivity's views to its fields and click handler, and undoes that on unbind.
 * The constructor finds both EditTexts and the two clickable views under source, then routes
 * clicks on tv_phone and btn_submit to target.onClick. It keeps those two views so unbind can
 * remove their listeners. unbind nulls every reference and throws IllegalStateException if called
 * a second time.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131296584;

  private View view2131296341;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or has the wrong type, naming the field or
    // method in the message.
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    view2131296584 = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession before passing the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131296341 = view;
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedback = null;
    target.etMobile = null;

    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
