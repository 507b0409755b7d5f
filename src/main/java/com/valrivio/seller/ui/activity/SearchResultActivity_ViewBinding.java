/*
 * Binds the search box and the four sort buttons of SearchResultActivity, and sends every button's
 * clicks to its one onClick, which tells them apart by view id. Each button view is looked up once
 * and used both for the field and for the click source. Its listener is a
 * DebouncingOnClickListener, which drops rapid repeat clicks. The views are kept so unbind can
 * remove their listeners.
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
import com.valrivio.seller.ui.views.ImageTextButton;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * These are held only so unbind can remove the listeners and then drop the references.
   */
  private View relatedView;
  private View pointView;
  private View priceView;
  private View salesView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // The description names both the field and the method, so the error message from a missing
    // view shows both uses.
    view = Utils.findRequiredView(source, R.id.bt_related, "field 'btRelated' and method 'onClick'");
    target.btRelated = Utils.castView(view, R.id.bt_related, "field 'btRelated'", ImageTextButton.class);
    relatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_point, "field 'btPoint' and method 'onClick'");
    target.btPoint = Utils.castView(view, R.id.bt_point, "field 'btPoint'", ImageTextButton.class);
    pointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_price, "field 'btPrice' and method 'onClick'");
    target.btPrice = Utils.castView(view, R.id.bt_price, "field 'btPrice'", ImageTextButton.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sales, "field 'btSales' and method 'onClick'");
    target.btSales = Utils.castView(view, R.id.bt_sales, "field 'btSales'", ImageTextButton.class);
    salesView = view;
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
    SearchResultActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btRelated = null;
    target.btPoint = null;
    target.btPrice = null;
    target.btSales = null;

    // Removing each listener stops a late click from calling onClick on an activity whose fields
    // are now null.
    relatedView.setOnClickListener(null);
    relatedView = null;
    pointView.setOnClickListener(null);
    pointView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    salesView.setOnClickListener(null);
    salesView = null;
  }
}
