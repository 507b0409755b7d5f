/*
 * Connects AuthDoctorActivity's six view fields to views found by id in a source view, and routes
 * clicks on six views to the activity's single onClick. unbind undoes all of this and may run only
 * once. The one-argument constructor uses the window's decor view as the source. Each clickable
 * view is kept in a field of its own so that unbind can detach its listener.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class AuthDoctorActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, and a null value marks the binding as released.
     */
    private AuthDoctorActivity target;

    /**
     * These six fields each hold one clickable view, assigned in the two-argument constructor, so
     * unbind can remove its listener.
     */
    private View view2131296312;
    private View view2131296335;
    private View view2131296349;
    private View view2131296354;
    private View view2131296366;
    private View view2131296399;

    @UiThread
    public AuthDoctorActivity_ViewBinding(AuthDoctorActivity target) {
        // Searches the whole decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthDoctorActivity_ViewBinding(final AuthDoctorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
        view2131296399 = view;
        // DebouncingOnClickListener passes clicks on to doClick but drops a second click that
        // follows too quickly, so a fast double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        view2131296312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hospital, "method 'onClick'");
        view2131296349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_department, "method 'onClick'");
        view2131296335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_job, "method 'onClick'");
        view2131296354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The next button shares the same onClick, which tells the views apart by their id.
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
        view2131296366 = view;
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
        AuthDoctorActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null until the activity is bound again.
        target.etName = null;
        target.tvSex = null;
        target.tvAddress = null;
        target.tvHospital = null;
        target.tvDepartment = null;
        target.tvJob = null;

        // Detaching each listener releases the view's path back to the activity before the field
        // itself is dropped.
        view2131296399.setOnClickListener(null);
        view2131296399 = null;
        view2131296312.setOnClickListener(null);
        view2131296312 = null;
        view2131296349.setOnClickListener(null);
        view2131296349 = null;
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
    }
}
