/*
 * Binds MicroCourseActivity's tab strip and view pager fields to layout views, using the window's
 * decor view when no source view is given. findRequiredViewAsType throws with the field name in
 * its message when an id is missing or the view has another type. unbind nulls both fields and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.valrivio.seller.ui.views.PagerSlidingTabStrip;

public class MicroCourseActivity_ViewBinding implements Unbinder {
    private MicroCourseActivity target;

    @UiThread
    public MicroCourseActivity_ViewBinding(MicroCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MicroCourseActivity_ViewBinding(MicroCourseActivity target, View source) {
        this.target = target;

        target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.slidingTabs, "field 'slidingTabs'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MicroCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingTabs = null;
        target.viewPager = null;
    }
}
