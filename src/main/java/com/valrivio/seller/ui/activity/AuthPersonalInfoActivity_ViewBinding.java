/*
 * Connects AuthPersonalInfoActivity to its layout by looking up twelve views by id into the
 * activity's bound fields, and clears those fields again in unbind. No click listeners are set
 * here; the activity attaches the resubmit button's handler itself after data loads.
 */
package com.valrivio.seller.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;

public class AuthPersonalInfoActivity_ViewBinding implements Unbinder {
    private AuthPersonalInfoActivity target;

    @UiThread
    public AuthPersonalInfoActivity_ViewBinding(AuthPersonalInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthPersonalInfoActivity_ViewBinding(AuthPersonalInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the
        // requested type; btCommitAgain is bound as a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
        target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tvHospitalName, "field 'tvHospitalName'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tvHospital, "field 'tvHospital'", TextView.class);
        target.rlDepartment = Utils.findRequiredViewAsType(source, R.id.rlDepartment, "field 'rlDepartment'", RelativeLayout.class);
        target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tvJobName, "field 'tvJobName'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tvVerify, "field 'tvVerify'", TextView.class);
        target.btCommitAgain = Utils.findRequiredViewAsType(source, R.id.btCommitAgain, "field 'btCommitAgain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthPersonalInfoActivity target = this.target;
        // Stops a second unbind, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views; any later activity
        // code that touches them sees null.
        target.tvName = null;
        target.tvSex = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.tvHospitalName = null;
        target.tvHospital = null;
        target.rlDepartment = null;
        target.tvDepartment = null;
        target.tvJobName = null;
        target.tvJob = null;
        target.tvVerify = null;
        target.btCommitAgain = null;
    }
}
