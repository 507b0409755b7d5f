/*
 * Wires PersonalFragment's bound fields and click handler to views in an inflated layout, and
 * undoes that wiring. The constructor looks up each required view by id, assigns the five view
 * fields and gives each of the eleven clickable views a DebouncingOnClickListener that forwards to
 * target.onClick. Each clickable view is kept in its own field so unbind can remove its listener.
 * unbind clears the fields and listeners once; a second call throws.
 */
package com.valrivio.seller.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private PersonalFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View viewMyRecipe;

  private View viewLogout;

  private View viewStoreBasicInfo;

  private View viewAuth;

  private View viewMyMoney;

  private View viewFeedback;

  private View viewMessageCenter;

  private View viewManagePwd;

  private View viewClearCache;

  private View viewPrivacySetting;

  private View viewServiceAgreement;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
    target.tvVerName = Utils.findRequiredViewAsType(source, R.id.tvVerName, "field 'tvVerName'", TextView.class);
    target.tvGoAuth = Utils.findRequiredViewAsType(source, R.id.tvGoAuth, "field 'tvGoAuth'", TextView.class);
    // One lookup serves both the field and the click, with castView checking its type.
    view = Utils.findRequiredView(source, R.id.btMyRecipe, "field 'btMyRecipe' and method 'onClick'");
    target.btMyRecipe = Utils.castView(view, R.id.btMyRecipe, "field 'btMyRecipe'", RelativeLayout.class);
    viewMyRecipe = view;
    // The debouncing listener drops a second click that arrives, on this or any other debounced
    // view, before the first one is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining ids are click targets only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.btLogout, "method 'onClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btStoreBasicInfo, "method 'onClick'");
    viewStoreBasicInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAuth, "method 'onClick'");
    viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btMyMoney, "method 'onClick'");
    viewMyMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFeedback, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btMessageCenter, "method 'onClick'");
    viewMessageCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btManagePwd, "method 'onClick'");
    viewManagePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btClearCache, "method 'onClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPrivacySetting, "method 'onClick'");
    viewPrivacySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btServiceAgreement, "method 'onClick'");
    viewServiceAgreement = view;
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
    PersonalFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after unbinding.
    target.tvTitle = null;
    target.tvCacheSize = null;
    target.tvVerName = null;
    target.tvGoAuth = null;
    target.btMyRecipe = null;

    // Listeners are removed so the views no longer reference the fragment.
    viewMyRecipe.setOnClickListener(null);
    viewMyRecipe = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewStoreBasicInfo.setOnClickListener(null);
    viewStoreBasicInfo = null;
    viewAuth.setOnClickListener(null);
    viewAuth = null;
    viewMyMoney.setOnClickListener(null);
    viewMyMoney = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewMessageCenter.setOnClickListener(null);
    viewMessageCenter = null;
    viewManagePwd.setOnClickListener(null);
    viewManagePwd = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewPrivacySetting.setOnClickListener(null);
    viewPrivacySetting = null;
    viewServiceAgreement.setOnClickListener(null);
    viewServiceAgreement = null;
  }
}
