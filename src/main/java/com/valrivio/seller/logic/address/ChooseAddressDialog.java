/*
 * Shows a bottom-anchored dialog with two linked wheels, province and city, filled from the
 * inherited mProvinceDatas list and the mCityDatasMap keyed by province name. Turning the province
 * wheel rebuilds the city wheel and resets it to its first entry. Turning the city wheel only
 * refreshes the current city name. The inherited mCurrentProviceName and mCurrentCityName track
 * the live wheel positions, and the confirm button copies them into the chosen-name fields.
 * showDialog must run before any other method, because it creates both wheels.
 */
package com.valrivio.seller.logic.address;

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
import com.valrivio.seller.logic.address.model.City;
import com.valrivio.seller.logic.address.service.CusWheelAdapter;
import com.valrivio.seller.ui.views.wheel.widget.OnWheelChangedListener;
import com.valrivio.seller.ui.views.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressDialog extends BaseChooseAddressDialog implements OnWheelChangedListener {
    private Context                  mContext;
    private WheelView                mViewProvince;
    private WheelView                mViewCity;
    private String                   mChooseProvinceName;
    private String                   mChooseCityName;

    private void setWheelAdapter() {
        mViewProvince.setViewAdapter(new CusWheelAdapter(mContext, mProvinceDatas, CusWheelAdapter.TYPE_PROVINCE));
        mViewProvince.setVisibleItems(5);
        mViewCity.setVisibleItems(5);
        updateCities();
        updateAreas();
    }

    /**
     * 根据当前城市位置,更新当前城市名称
     */
    private void updateAreas() {
        // Looks up the city list of the province last set by updateCities and reads the name at
        // the city wheel's position. A province with no cities, or a position outside the list,
        // leaves the name as "", so it never holds a city from another province.
        int currentPosition = mViewCity.getCurrentItem();
        List<City> cities = mCityDatasMap.get(mCurrentProviceName);
        // 当前省份没有城市时不取城市名称
        if (cities == null || currentPosition < 0 || currentPosition >= cities.size()) {
            mCurrentCityName = "";
            return;
        }
        mCurrentCityName = cities.get(currentPosition).getN();
    }

    /**
     * 根据当前省份 ,更新城市ListView的内容
     */
    private void updateCities() {
        // Precondition: mProvinceDatas is non-empty and the wheel position is a valid index;
        // List.get throws on any other index.
        int pCurrent = mViewProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas.get(pCurrent).getP();
        List<City> cities = mCityDatasMap.get(mCurrentProviceName);
        // An empty list stands in for a missing entry, so the adapter's size() and bounds check
        // still work and the city wheel just shows nothing.
        if (cities == null) {
            cities = new ArrayList<City>();
        }
        mViewCity.setViewAdapter(new CusWheelAdapter(mContext, cities, CusWheelAdapter.TYPE_CITY));
        // Resets to the first city so the old position cannot point past a shorter city list. For
        // example, city 7 of one province becomes city 0 of a province with three cities.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * These hold the last confirmed choice. The confirm button updates them, and the setters let a
     * caller preset them. Cancel leaves them unchanged.
     */
    public String getChooseCityName() {
        return mChooseCityName;
    }

    public String getChooseProvinceName() {
        return mChooseProvinceName;
    }

    /**
     * Both wheels register this same listener, so the wheel is told apart by identity.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        }
    }

    public void setmChooseCityName(String mChooseCityName) {
        this.mChooseCityName = mChooseCityName;
    }

    public void setmChooseProvinceName(String mChooseProvinceName) {
        this.mChooseProvinceName = mChooseProvinceName;
    }

    public void showDialog(Context context, OnDialogClickListener listener) {
        this.mContext = context;
        // show() runs before the window setup below, so the content view, size and dim apply to
        // the window that is showing.
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        dlg.show();
        final Window window = dlg.getWindow();
        // 设置布局
        window.setContentView(2131427357);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(2131755391); // 添加动画

        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        // The dialog spans the full screen width and is 240dp tall, converted to pixels.
        lp.width = ScreenUtils.getScreenWidth(context); // 设置宽度
        lp.height = ScreenUtils.dip2pix(context, 240f);
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 取消
        TextView tvCancel = (TextView) dlg.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                listener.onCancel(v);
            }
        });
        // 确定
        TextView tvConfirm = (TextView) dlg.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // The current names become the chosen names only here, so a cancelled dialog keeps
                // the earlier choice.
                mChooseProvinceName = mCurrentProviceName;
                mChooseCityName = mCurrentCityName;
                listener.onConfirm(v);
            }
        });

        // The wheels exist only after setContentView has loaded the layout, so setWheelAdapter,
        // which needs both of them, runs last.
        mViewProvince = (WheelView) dlg.findViewById(R.id.id_province);
        mViewProvince.addChangingListener(this);
        // 城市id
        mViewCity = (WheelView) dlg.findViewById(R.id.id_city);
        mViewCity.addChangingListener(this);
        setWheelAdapter();
    }
}
