/*
 * Shows a bottom-anchored wheel dialog listing eight fixed certificate names and turns the chosen
 * position into a name, a zero-based code and a CertificateType. showDialog must be called first,
 * as it creates the wheel that the getters read. The name and code are read from the wheel on each
 * call, while the CertificateType is cached in mCardCode and refreshed only when the wheel is
 * filled and when Complete is tapped.
 */
package com.valrivio.seller.logic.bank;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrelia.common.utils.ScreenUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.CertificateType;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.ui.views.wheel.widget.OnWheelChangedListener;
import com.valrivio.seller.ui.views.wheel.widget.WheelView;
import com.valrivio.seller.ui.views.wheel.widget.adapters.ArrayWheelAdapter;

public class ChooseCertificateTypeDialog implements OnWheelChangedListener {
	/**
	 * Display names in wheel order; getBankName maps positions 0 to 6 onto types in this same
	 * order, so reordering entries changes which type a name yields.
	 */
	private String[] bankName=new String[] {"身份证","军官证","护照","回乡证","台胞证","警官证","士兵证","其他证件"};
    private WheelView mViewCardCode;
    private CertificateType mCardCode;
    private String certificateTypeName;
    private int certificateTypeCode;
    private Context mContext;
    /**
     * 获取选中的证件类型
     */
    public CertificateType getCertificateType(){
    	// Returns the cached value, so scrolling without tapping Complete does not change it; it
    	// is null before showDialog.
    	return mCardCode;
    }
    /**
     * 设置轮取器
     */
    private void setWheelAdapter() {
        ArrayWheelAdapter<String> adapterCity = new ArrayWheelAdapter<>(mContext,bankName);
        mViewCardCode.setViewAdapter(adapterCity);
        mViewCardCode.setVisibleItems(5);
        // Sets the initial type from the wheel's starting position.
        getBankName();
    }

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
	}
	
	//获取证件类型名称
    public String getCertificateTypeName(){
    	int pCurrent = mViewCardCode.getCurrentItem();
        certificateTypeName = bankName[pCurrent];
        return certificateTypeName;
    }
    //获取证件类型序号
    public int getCertificateTypeCode(){
        // Zero-based, e.g. the third entry returns 2, unlike the 1-based switch in getBankName.
        return mViewCardCode.getCurrentItem();
    }
	/**
	 * Position 7, the eighth entry, has no case of its own and takes the default,
	 * CertificateType.Other, as would any higher position.
	 */
	final void getBankName() {
		// 轮取器下标从0开始，与名称数组顺序对应
		switch (mViewCardCode.getCurrentItem() + 1) {
		case 1:
			mCardCode=CertificateType.Identity;
			break;
		case 2:
			mCardCode=CertificateType.Officer;
			break;
		case 3:
			mCardCode=CertificateType.Passport;
			break;
		case 4:
			mCardCode=CertificateType.ReentryPermit;
			break;
		case 5:
			mCardCode=CertificateType.Taiwan;
			break;
		case 6:
			mCardCode=CertificateType.Police;
			break;
		case 7:
			mCardCode=CertificateType.Soldier;
			break;
		default:
			mCardCode=CertificateType.Other;
			break;
		}
    }

    public void showDialog(Context mContext, final OnDialogClickListener listener) {
        this.mContext=mContext;
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        Window window = dialog.getWindow();
        // Content is set after show(), and the Cancel, Complete and wheel lookups below rely on
        // this layout.
        window.setContentView(R.layout.activity_certificate_type_dialog);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        
        WindowManager.LayoutParams params =  dialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(mContext);
        params.height = ScreenUtils.dip2pix(mContext,240);
        params.dimAmount = 0f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        TextView mTvCancle=(TextView) dialog.findViewById(R.id.tvCancle);
        mTvCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onCancel(v);
			}
		});
        TextView mTvComplete=(TextView) dialog.findViewById(R.id.tvComplete);
        mTvComplete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Caches the type from the wheel before dismissing, so onConfirm can read it
				// through getCertificateType.
				getBankName();
				dialog.dismiss();
				listener.onConfirm(v);
			}
		});

        // Assigned last, but before setWheelAdapter, whose call to getBankName needs it.
        mViewCardCode = (WheelView) dialog.findViewById(R.id.id_cardCode);
        mViewCardCode.addChangingListener(this);
        setWheelAdapter();
    }

}
