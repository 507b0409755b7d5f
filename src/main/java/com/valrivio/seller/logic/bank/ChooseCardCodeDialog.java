/*
 * Shows a bottom-anchored wheel dialog for picking a bank and maps the wheel's current position to
 * a display name, a code string and a BankCodeType. showDialog must run first, since it inflates
 * the layout, finds the wheel and fills it from BankCodeType.getBankNameList(). Each getter then
 * reads the wheel position afresh, so the listener's onConfirm can call them.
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
import com.valrivio.seller.entity.enums.BankCodeType;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.ui.views.wheel.widget.OnWheelChangedListener;
import com.valrivio.seller.ui.views.wheel.widget.WheelView;
import com.valrivio.seller.ui.views.wheel.widget.adapters.ArrayWheelAdapter;

public class ChooseCardCodeDialog implements OnWheelChangedListener {
	/**
	 * Filled in setWheelAdapter; its order must match the 1 to 16 switch cases in getBankCode and
	 * getBankCodeType, which map by position only.
	 */
	private String[] bankName;
    private WheelView mViewCardCode;
    private String mCardCode;
    private BankCodeType bankCodeType;
    private String bankCode;
    private Context mContext;
    /**
     * 获取选中的银行名称
     */
    public String getCardCode() {
   	 	// Position is zero-based and indexes bankName directly, also refreshing the cached
   	 	// mCardCode.
   	 	int pCurrent = mViewCardCode.getCurrentItem();
        mCardCode = bankName[pCurrent];
        return mCardCode;
    }
    /**
     * 获取银行的银行代码
     */
    public String getBankCode(){
    	// Shifts the zero-based position to the 1-based cases, e.g. position 0 gives "ABC" and
    	// position 15 gives "BOS". A position with no case leaves bankCode at its previous value,
    	// null if never set.
    	int index=mViewCardCode.getCurrentItem()+1;
    	switch (index) {
		case 1:bankCode="ABC";break;
		case 2:bankCode="BOC";break;
		case 3:bankCode="BOCOM";break;
		case 4:bankCode="ICBC";break;
		case 5:bankCode="CMB";break;
		case 6:bankCode="CMBC";break;
		case 7:bankCode="CCB";break;
		case 8:bankCode="CEB";break;
		case 9:bankCode="CIB";break;
		case 10:bankCode="CNCB";break;
		case 11:bankCode="GDB";break;
		case 12:bankCode="SPDB";break;
		case 13:bankCode="HXB";break;
		case 14:bankCode="PSBC";break;
		case 15:bankCode="PAB";break;
		case 16:bankCode="BOS";break;
		}
    	return bankCode;
    }
    /**
     * 获取银行类型
     */
    public BankCodeType getBankCodeType(){
    	// Same mapping as getBankCode, so position 3 gives case 4 and BankCodeType.ICBC; unmatched
    	// positions return the last stored value.
    	int index=mViewCardCode.getCurrentItem()+1;
    	switch (index) {
		case 1:bankCodeType=BankCodeType.ABC;break;
		case 2:bankCodeType=BankCodeType.BOC;break;
		case 3:bankCodeType=BankCodeType.BOCOM;break;
		case 4:bankCodeType=BankCodeType.ICBC;break;
		case 5:bankCodeType=BankCodeType.CMB;break;
		case 6:bankCodeType=BankCodeType.CMBC;break;
		case 7:bankCodeType=BankCodeType.CCB;break;
		case 8:bankCodeType=BankCodeType.CEB;break;
		case 9:bankCodeType=BankCodeType.CIB;break;
		case 10:bankCodeType=BankCodeType.CNCB;break;
		case 11:bankCodeType=BankCodeType.GDB;break;
		case 12:bankCodeType=BankCodeType.SPDB;break;
		case 13:bankCodeType=BankCodeType.HXB;break;
		case 14:bankCodeType=BankCodeType.PSBC;break;
		case 15:bankCodeType=BankCodeType.PAB;break;
		case 16:bankCodeType=BankCodeType.BOS;break;
		}
    	return bankCodeType;
    }
    /**
     * 设置轮取器
     */
    private void setWheelAdapter() {
        // The array is sized to the list length so the adapter and the getters index the same
        // entries.
        bankName = BankCodeType.getBankNameList().toArray(new String[BankCodeType.getBankNameList().size()]);
        ArrayWheelAdapter<String> adapterCity = new ArrayWheelAdapter<>(mContext,bankName);
        mViewCardCode.setViewAdapter(adapterCity);
        mViewCardCode.setVisibleItems(5);
        // Caches the starting name before the user scrolls.
        getBankName();
    }

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		
	}
	
	final void getBankName() {
		int pCurrent = mViewCardCode.getCurrentItem();
		mCardCode = bankName[pCurrent];
    }

    public void showDialog(Context mContext, final OnDialogClickListener listener) {
        this.mContext=mContext;
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Content is set only after show(); the view lookups below depend on that layout being in
        // place.
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.activity_add_bank_info_cardcode_dialog);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        
        WindowManager.LayoutParams params =  dialog.getWindow().getAttributes();
        // Full screen width and a fixed 240 dp height converted to pixels.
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
				// Refreshes the cached name before the listener runs.
				getBankName();
				dialog.dismiss();
				listener.onConfirm(v);
			}
		});

        // Assigned only here, so every getter fails if called before showDialog.
        mViewCardCode = (WheelView) dialog.findViewById(R.id.id_cardCode);
        mViewCardCode.addChangingListener(this);
        setWheelAdapter();
    }

}
