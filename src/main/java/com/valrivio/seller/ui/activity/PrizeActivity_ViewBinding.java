/*
 * Connects PrizeActivity's two clickable views to its onClick method and disconnects them again.
 * The constructor looks up qrCodeView and inviteView in the source view, which is the window's
 * decor view by default. It keeps each view and attaches a listener that forwards clicks to
 * target.onClick. unbind removes those listeners, drops the references and is allowed to succeed
 * only once.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class PrizeActivity_ViewBinding implements Unbinder {
  private PrizeActivity target;

  private View view2131296321;

  private View view2131296394;

  @UiThread
  public PrizeActivity_ViewBinding(PrizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeActivity_ViewBinding(final PrizeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.qrCodeView, "method 'onClick'");
    view2131296321 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start two
    // fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteView, "method 'onClick'");
    view2131296394 = view;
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
    // A second call throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners breaks the views' link to the activity, which each anonymous listener
    // holds through target.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
  }
}
