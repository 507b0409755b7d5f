/*
 * Second step of binding a bank card. It receives the real name, card number, certificate number
 * and certificate type from AddBankActivity. It lets the user pick a province and city in
 * ChooseAddressDialog and a bank in ChooseCardCodeDialog, and reads the bank's reserved mobile
 * number. Each dialog writes its choice into this activity's fields on confirm. The next button
 * checks those fields and forwards every value to AddBankMobileActivity.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.entity.enums.BankCodeType;
import com.valrivio.seller.entity.enums.CertificateType;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.address.ChooseAddressDialog;
import com.valrivio.seller.logic.bank.ChooseCardCodeDialog;

/**
 * @des 选择开户地区、开户行
 */
public class AddBankInfoActivity extends BaseActivity {
    @ViewInject(R.id.etBankPhone)
    private EditText etBankPhone;  //银行预留手机号
    @ViewInject(R.id.tvBnkCode)
    TextView tvBnkCode;
    @ViewInject(R.id.tvSelectAddress)
    TextView tvSelectAddress;


    private String mRealName;
    private String mBankCardNo;
    private CertificateType mCertificateType;
    private String mCertificateNo;

    String mProvince;
    String mCity;
    String mBankCode;
    String mBankName;
    BankCodeType mBankCodeType;
    private String mMobile;//银行预留手机号

    ChooseAddressDialog chooseAddressDialog;
    ChooseCardCodeDialog chooseCardCodeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_info;
    }

    @Override
    protected void initViewsAndEvents() {
        // These keys match the putExtra calls in AddBankActivity; CertificateType arrives as a
        // Serializable extra.
        mRealName = this.getIntent().getStringExtra("RealName");
        mBankCardNo = this.getIntent().getStringExtra("BankCardNo");
        mCertificateNo = this.getIntent().getStringExtra("CertificateNo");
        mCertificateType = (CertificateType) this.getIntent().getSerializableExtra("CertificateType");

        chooseAddressDialog = new ChooseAddressDialog();
        // Province data is loaded once, here, before the address dialog can be opened from its
        // button.
        chooseAddressDialog.initProvinceDatas(this);
        chooseCardCodeDialog = new ChooseCardCodeDialog();
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "填写银行卡信息";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @OnClick({R.id.btnSelectAddress, R.id.btnBnkCode, R.id.btNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btNext:
                // Both fields stay null until the address dialog is confirmed, and any empty value
                // also blocks this step.
                if(StringUtils.isEmpty(mProvince)||StringUtils.isEmpty(mCity)){
                    ToastUtils.show(this, "请选择省市");
                    return;
                }
                // Only the bank type is checked, because the bank name and code are set in the
                // same confirm callback.
                if(mBankCodeType==null){
                    ToastUtils.show(this, "请选择开户行");
                    return;
                }
                // The mobile number is only checked for being non-empty. It is later the SMS
                // target and part of the bind request.
                mMobile = etBankPhone.getText().toString();
                if (TextUtils.isEmpty(mMobile)) {
                    ToastUtils.show(this, "请输入手机号");
                    return;
                }
                // Each of these keys is read one by one in
                // AddBankMobileActivity.initViewsAndEvents.
                Intent intent = new Intent(this, AddBankMobileActivity.class);
                intent.putExtra("RealName", mRealName);
                intent.putExtra("CertificateNo", mCertificateNo);
                intent.putExtra("BankCardNo", mBankCardNo);
                intent.putExtra("BankName", mBankName);
                intent.putExtra("BankCode", mBankCode);
                intent.putExtra("CertificateType", mCertificateType);
                intent.putExtra("Province", mProvince);
                intent.putExtra("City", mCity);
                intent.putExtra("BankCodeType", mBankCodeType);
                intent.putExtra("Mobile", mMobile);
                intent.putExtra("RealName", mRealName);
                startActivity(intent);
                break;
            case R.id.btnSelectAddress:
                chooseAddressDialog.showDialog(this, new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        // Prefixing an empty string turns the dialog's province and city into
                        // Strings. The label shows them joined with no separator.
                        mProvince = "" + chooseAddressDialog.mCurrentProviceName;
                        mCity = "" + chooseAddressDialog.mCurrentCityName;
                        tvSelectAddress.setText(mProvince + mCity);
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
                break;
            case R.id.btnBnkCode:
                chooseCardCodeDialog.showDialog(this, new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        // The dialog's getCardCode value is the bank name that is shown and
                        // forwarded. The code and type come from their own getters.
                        mBankName = chooseCardCodeDialog.getCardCode();
                        tvBnkCode.setText(mBankName);
                        mBankCodeType = chooseCardCodeDialog.getBankCodeType();
                        mBankCode = chooseCardCodeDialog.getBankCode();
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                });
                break;
        }
    }

}
