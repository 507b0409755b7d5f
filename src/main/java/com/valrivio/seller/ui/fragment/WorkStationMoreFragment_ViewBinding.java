/*
 * Assigns the six views WorkStationMoreFragment uses from the inflated layout into its fields, and
 * clears them again. The constructor resolves each id with findRequiredViewAsType, which throws if
 * the id is missing from source or names a view of another type. unbind sets every field to null.
 * After that, the fragment's delayed refresh sees null lists and skips its reloads.
 */
package com.valrivio.seller.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrivio.seller.R;
import com.linearlistview.LinearListView;

public class WorkStationMoreFragment_ViewBinding implements Unbinder {
    private WorkStationMoreFragment target;

    @UiThread
    public WorkStationMoreFragment_ViewBinding(WorkStationMoreFragment target, View source) {
        this.target = target;

        target.rlMedicineList = Utils.findRequiredViewAsType(source, R.id.rl_medicine_list, "field 'rlMedicineList'", RelativeLayout.class);
        target.goodMedicineList = Utils.findRequiredViewAsType(source, R.id.good_medicine_list, "field 'goodMedicineList'", LinearListView.class);
        target.ivGoodMedicineMore = Utils.findRequiredViewAsType(source, R.id.iv_good_medicine_more, "field 'ivGoodMedicineMore'", ImageView.class);
        target.rlDiscovery = Utils.findRequiredViewAsType(source, R.id.rl_discovery, "field 'rlDiscovery'", RelativeLayout.class);
        target.discoveryList = Utils.findRequiredViewAsType(source, R.id.discovery_list, "field 'discoveryList'", LinearListView.class);
        target.ivDiscoveryMore = Utils.findRequiredViewAsType(source, R.id.iv_discovery_more, "field 'ivDiscoveryMore'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fields can still be nulled. A
        // second unbind finds this.target null and throws.
        WorkStationMoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlMedicineList = null;
        target.goodMedicineList = null;
        target.ivGoodMedicineMore = null;
        target.rlDiscovery = null;
        target.discoveryList = null;
        target.ivDiscoveryMore = null;
    }
}
