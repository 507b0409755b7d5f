/*
 * Binds TagListActivity's mEmptyView to the empty_view ViewStub when constructed, and clears it
 * again on unbind.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class TagListActivity_ViewBinding implements Unbinder {
    private TagListActivity target;

    @UiThread
    public TagListActivity_ViewBinding(TagListActivity target) {
        // With no root given, the lookup searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TagListActivity_ViewBinding(TagListActivity target, View source) {
        this.target = target;

        // The lookup fails unless a ViewStub with this id exists; the quoted field name appears in
        // its error.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagListActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyView = null;
    }
}
