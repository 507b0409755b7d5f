/*
 * Connects WrokStationFragment to its inflated layout. The constructor looks up each view, assigns
 * it to the target's field, and attaches a debouncing click listener that forwards to
 * target.onClick for each of the ten clickable ids. Each clickable view is also kept in a field of
 * its own so unbind can detach its listener. unbind may run only once: it clears the target's view
 * fields and these references so the views and the fragment are no longer held here.
 */
package com.valrivio.seller.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelia.common.views.swipetoloadlayout.SwipeToLoadLayout;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.views.banner.DynamicBanner;
import com.valrivio.seller.ui.views.image.CircleImageView;

public class WrokStationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private WrokStationFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View view2131296700;
  private View view2131296632;
  private View view2131296363;
  private View view2131296376;
  private View view2131296361;
  private View view2131296383;
  private View view2131296393;
  private View view2131296395;
  private View view2131296325;  //商品分类
  private View view2131296582;

  @UiThread
  public WrokStationFragment_ViewBinding(final WrokStationFragment target, View source) {
    this.target = target;

    View view;
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", DynamicBanner.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // iv_avatar is both a bound field and a click target, so it is looked up once and then cast,
    // sharing one lookup.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view2131296582 = view;
    // DebouncingOnClickListener ignores clicks that follow another one too quickly, which prevents
    // a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btAvatar = Utils.findRequiredViewAsType(source, R.id.bt_avatar, "field 'btAvatar'", Button.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_todayIncome, "field 'tvTodayIncome'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_totalIncome, "field 'tvTotalIncome'", TextView.class);
    target.remindLayout = Utils.findRequiredViewAsType(source, R.id.remind_layout, "field 'remindLayout'", RelativeLayout.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code, "method 'onClick'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_money_layout, "method 'onClick'");
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prize_layout, "method 'onClick'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.micro_course_layout, "method 'onClick'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_medicine_layout, "method 'onClick'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_sales_layout, "method 'onClick'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_send_layout, "method 'onClick'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The health_category entry is wired last. Its listener routes to the same switch case in the
    // fragment as the rest.
    view = Utils.findRequiredView(source, R.id.health_category, "method 'onClick'");  //商品分类
    view2131296325 = view;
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
    // The target is read into a local and the field is cleared before any cleanup, so any later
    // call hits the guard.
    WrokStationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the views after its layout is destroyed.
    target.homeBanner = null;
    target.mSwipeToLoadLayout = null;
    target.ivAvatar = null;
    target.btAvatar = null;
    target.tvTodayIncome = null;
    target.tvTotalIncome = null;
    target.remindLayout = null;
    target.tvRemind = null;

    // Removing each listener drops the anonymous classes' hold on the target fragment.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
