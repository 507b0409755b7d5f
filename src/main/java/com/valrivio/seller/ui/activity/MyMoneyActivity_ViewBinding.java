/*
 * Connects MyMoneyActivity to its layout. The constructor looks up three TextViews and assigns
 * them to the activity's fields. It attaches a debouncing click listener to five views, each
 * forwarding to the activity's onClick. unbind undoes all of this, and it works only once per
 * binding. The clickable views are kept in fields so their listeners can be removed later.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses null to detect a second call.
     */
    private MyMoneyActivity target;

    /**
     * Each field keeps one clickable view so unbind can detach its listener and drop the
     * reference.
     */
    private View view2131296314;
    private View view2131296345;
    private View view2131296347;
    private View view2131296317;
    private View view2131296685;

    @UiThread
    public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error Butter Knife raises when the view is
        // absent or has another type.
        target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.tvAvailWithdrawAmt = Utils.findRequiredViewAsType(source, R.id.tv_avail_withdraw_amt, "field 'tvAvailWithdrawAmt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_all_order, "method 'onClick'");
        view2131296314 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding one to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_stlement_account, "method 'onClick'");
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_withdraw_list, "method 'onClick'");
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gain_point, "method 'onClick'");
        view2131296317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about_point, "method 'onClick'");
        view2131296685 = view;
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
        MyMoneyActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released independently of the activity.
        target.tvTotalIncome = null;
        target.tvAccountBalance = null;
        target.tvAvailWithdrawAmt = null;

        // Removing each listener drops the anonymous listener that holds the activity, then the
        // binding's own view reference is cleared.
        view2131296314.setOnClickListener(null);
        view2131296314 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296317.setOnClickListener(null);
        view2131296317 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
    }
}
