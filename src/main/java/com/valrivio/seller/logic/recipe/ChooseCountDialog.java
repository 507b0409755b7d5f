/*
 * Bottom-anchored dialog with a wheel for picking a count from 1 to 100. showDialog creates and
 * shows the dialog, sets its size and dim, wires Cancel and Confirm to the listener, then
 * registers this object for wheel changes and moves the wheel to the starting count. The chosen
 * value is exposed through the public choseCount field, which only onChanged updates.
 */
package com.valrivio.seller.logic.recipe;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrelia.common.utils.ScreenUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.ui.views.wheel.widget.OnWheelChangedListener;
import com.valrivio.seller.ui.views.wheel.widget.WheelView;
import com.valrivio.seller.ui.views.wheel.widget.adapters.ArrayWheelAdapter;

public class ChooseCountDialog implements OnWheelChangedListener {

    private Context mContext;

    private WheelView mViewCount;

    /**
     * Index i holds the value i + 1, so wheel positions and counts are off by one.
     */
    private Integer[] counts;

    /**
     * The value last reported through onChanged; it stays 0 until a change is reported.
     */
    public int choseCount;

    public ChooseCountDialog(Context context) {
        mContext = context;
        initCount();
    }

    /**
     * 初始化个数
     */
    private void initCount() {
        // 100 entries holding the values 1 to 100.
        counts = new Integer[100];
        for (int i=0;i<100;i++) {
            counts[i] = i+1;
        }
    }

    private void setWheelAdapter(int orginCount) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<>(mContext,counts);
        mViewCount.setViewAdapter(adapter);
        mViewCount.setVisibleItems(5);
        // The count is turned into a wheel index: a starting count of 3 selects index 2. Valid
        // counts are 1 to 100.
        mViewCount.setCurrentItem(orginCount-1);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
       // newValue is an index, so index 4 yields the count 5.
       choseCount = counts[newValue];
    }

    public void showDialog(int orginDosage,final OnDialogClickListener dialogClickListener){
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.setCanceledOnTouchOutside(true); // 设置点击屏幕Dialog消失
        dlg.setCancelable(true); // 设置点击Back键Dialog消失
        // Shown before its window content is replaced, because AlertDialog installs its own layout
        // when first shown and would otherwise overwrite the custom view.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(2131427561);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2131755391);
        WindowManager.LayoutParams p = dlg.getWindow().getAttributes();
        // Full screen width, 240 dp tall, with the background dimmed to half.
        p.width = ScreenUtils.getScreenWidth(mContext);
        p.height = ScreenUtils.dip2pix(mContext,240.0f);
        p.dimAmount = 0.5f;
        window.setAttributes(p);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        TextView tvCancel = (TextView) dlg.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss first and then notify the listener with the clicked view.
                dlg.dismiss();
                dialogClickListener.onCancel(v);
            }
        });

        TextView tvConfirm = (TextView) dlg.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                dialogClickListener.onConfirm(v);
            }
        });

        mViewCount = (WheelView) dlg.findViewById(R.id.viewCount);
        // The listener is registered before the adapter and the starting position are set.
        mViewCount.addChangingListener(this);

        setWheelAdapter(orginDosage);

    }

}
