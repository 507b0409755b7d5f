/*
 * Last step of binding a bank card. It receives every detail gathered by the two earlier screens,
 * sends an SMS code to the reserved mobile number, and submits the bind request with the code the
 * user types. One CountDownTimer runs for 60 seconds after each send and keeps the code button
 * disabled. The timer is cancelled when a send or bind fails, when binding succeeds, and when the
 * activity is destroyed. On success the two earlier activities and this one are all closed.
 */
package com.valrivio.seller.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;
import com.ralrelia.common.utils.ToastUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.enums.BankCodeType;
import com.valrivio.seller.entity.enums.CaptchaType;
import com.valrivio.seller.entity.enums.CertificateType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;

/**
 * @des 验证手机号码并绑定银行卡
 */

public class AddBankMobileActivity extends BaseActivity {
    @ViewInject(R.id.tvBankPhone)
    private TextView tvBankPhone;  //银行预留手机
    @ViewInject(R.id.etCode)
    private EditText etCode;
    @ViewInject(R.id.btGetCode)
    Button btGetCode;

    private String mRealName;  //真实姓名
    private String mCertificateNo;// 证件号码
    private String mBankCardNo; //银行卡号
    private CertificateType mCertificateType; //证件类型
    private BankCodeType mBankCodeType;
    private String mBankName; //银行名称
    private String mBankCode;
    private String mProvince; //省
    private String mCity; //市
    private String mMobile;// 手机号

    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_mobile;
    }

    @Override
    protected void initViewsAndEvents() {
        // These keys match those put by AddBankInfoActivity; the two enum values arrive as
        // Serializable extras.
        mRealName = this.getIntent().getStringExtra("RealName");
        mBankCardNo = this.getIntent().getStringExtra("BankCardNo");
        mProvince = this.getIntent().getStringExtra("Province");
        mBankName = this.getIntent().getStringExtra("BankName");
        mCity = this.getIntent().getStringExtra("City");
        mBankCode = this.getIntent().getStringExtra("BankCode");
        mCertificateNo = this.getIntent().getStringExtra("CertificateNo");
        mCertificateType = (CertificateType) this.getIntent().getSerializableExtra("CertificateType");
        mBankCodeType = (BankCodeType) this.getIntent().getSerializableExtra("BankCodeType");
        mMobile = this.getIntent().getStringExtra("Mobile");

        // Runs for 60000 ms with a tick every 1000 ms. It is built here but only started by the
        // code button.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds left, e.g. 59400 ms shows as 59.
                btGetCode.setText(millisUntilFinished / 1000 + "s重新发送");
            }

            @Override
            public void onFinish() {
                btGetCode.setText("获取验证码");
                // Re-enables the button once the full minute passes. The failure callbacks do the
                // same reset early.
                btGetCode.setEnabled(true);
            }
        };
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "验证手机号码";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @OnClick({R.id.btGetCode, R.id.btNext})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btNext:
                final String code = etCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(this, "请输入验证码");
                    return;
                }
                // The wait dialog is dismissed in both callbacks, so it stays up only while the
                // bind request is pending.
                showWaitDialog();
                ApiClient.bindBankCard(mBankName, mBankCardNo, mBankCode, mRealName, mMobile, mProvince, mCity,
                        mCertificateNo, code, mCertificateType,
                        new ResultCallback<ResponseMessage>() {
                            @Override
                            public String getCacheKey() {
                                return null;
                            }

                            @Override
                            public void onSuccess(ResponseMessage responseMessage) {
                                dismissWaitDialog();
                                // Stops the countdown because the whole flow is about to close.
                                if (countDownTimer != null) countDownTimer.cancel();
                                ToastUtils.show(AddBankMobileActivity.this, "绑定成功！");
                                TransferRefresh.getInstance().setRefreshMyBank(true);
                                // Closes the two earlier steps through the app's ActivityManager
                                // before finishing this one, which ends the flow.
                                ActivityManager.getAppManager().finishActivity(AddBankInfoActivity.class);
                                ActivityManager.getAppManager().finishActivity(AddBankActivity.class);
                                AddBankMobileActivity.this.finish();
                            }

                            @Override
                            public void onFailure(String error) {
                                dismissWaitDialog();
                                ToastUtils.show(AddBankMobileActivity.this, error);
                                // Resets the code button so a new code can be requested at once
                                // after a failed bind.
                                btGetCode.setEnabled(true);
                                btGetCode.setText("获取验证码");
                                if (countDownTimer != null) countDownTimer.cancel();
                            }
                        });
                break;
            case R.id.btGetCode:
                // The countdown starts and the button is disabled before the request is sent, so
                // repeated taps cannot send again while it is pending. A failed send undoes both.
                countDownTimer.start();
                btGetCode.setEnabled(false);
                // The code is requested with CaptchaType.BindBankCard for the mobile number
                // entered in the previous step.
                ApiClient.getSendCaptchaSMS(CaptchaType.BindBankCard, mMobile, new ResultCallback<ResponseMessage>() {
                    @Override
                    public void onSuccess(ResponseMessage responseMessage) {
                        ToastUtils.show(AddBankMobileActivity.this, "发送成功");
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.show(AddBankMobileActivity.this, error);
                        btGetCode.setEnabled(true);
                        btGetCode.setText("获取验证码");
                        if (countDownTimer != null) countDownTimer.cancel();
                    }
                });
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onTick and onFinish from touching the button after the activity is
        // gone. The field is then nulled, and the callbacks' null checks rely on that.
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        super.onDestroy();
    }

}
