/*
 * Connects the fragment's add button to RecipeListFragment.onClick and disconnects it again. The
 * constructor looks up R.id.btn_add and keeps the view in a field so that unbind can later clear
 * its listener. unbind works only once: a second call finds target null and throws.
 */
package com.valrivio.seller.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class RecipeListFragment_ViewBinding implements Unbinder {
    private RecipeListFragment target;

    private View view2131296310;

    @UiThread
    public RecipeListFragment_ViewBinding(final RecipeListFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        view2131296310 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // previous one, then forwards the view to onClick.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        view2131296310.setOnClickListener(null);
        view2131296310 = null;
    }
}
