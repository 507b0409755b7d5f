/*
 * Runs mobile sign-up: the user requests an SMS code, then enters the code and a password. After a
 * successful registration the screen logs in with the same credentials and opens the main screen.
 * A shared CountDownTimer throttles code requests for 60 seconds by disabling the code button and
 * relabelling it each second; a failed send or onDestroy cancels it. The register button's enabled
 * state follows the protocol checkbox. A wait dialog covers the register and login calls and is
 * dismissed when registration fails or when login ends either way.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.CaptchaType;
import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.user.LoginRequest;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.NetConfig;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.cb_protocal)
    CheckBox cbProtocal;
    @BindView(R.id.bt_register)
    Button btRegister;
    @BindView(R.id.bt_getCode)
    Button btGetCode;

    /**
     * Created in initViewsAndEvents and cleared in onDestroy; the click handler relies on it
     * already being built.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "注册";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // Starts enabled whatever the checkbox's initial state; after that it mirrors each check
        // change.
        btRegister.setEnabled(true);
        cbProtocal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btRegister.setEnabled(isChecked);
            }
        });

        // 60 seconds in total with one tick per second; the label shows whole seconds left by
        // integer division, e.g. 42,300 ms left shows 42.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btGetCode.setText(millisUntilFinished / 1000 + "s重新发送");
            }

            @Override
            public void onFinish() {
                // When time runs out the button is restored and can request a new code.
                btGetCode.setText("获取验证码");
                btGetCode.setEnabled(true);
            }
        };
    }

    @OnClick({R.id.bt_register, R.id.bt_getCode, R.id.tv_protocol})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_getCode:
                final String mobile_v = etMobile.getText().toString().trim();
                // Only an 11-character trimmed value passes; e.g. a 10-digit entry is rejected
                // before any network call.
                if (StringUtils.isEmpty(mobile_v) || mobile_v.length() != 11) {
                    Utils.showToast("请输入正确的手机号");
                    return;
                }

                // The timer starts and the button is disabled before the request returns, so a
                // second request cannot be sent while the first is pending.
                countDownTimer.start();
                btGetCode.setEnabled(false);

                ApiClient.getSendCaptchaSMS(CaptchaType.Regist, mobile_v, new ResultCallback<ResponseMessage>() {
                    @Override
                    public void onFailure(String errorMessage) {
                        // On failure the countdown is cancelled and the button restored at once,
                        // so the user can retry without waiting out the 60 seconds.
                        Utils.showToast(errorMessage);
                        btGetCode.setEnabled(true);
                        btGetCode.setText("获取验证码");
                        if (countDownTimer != null) countDownTimer.cancel();
                    }

                    @Override
                    public void onSuccess(ResponseMessage responseMessage) {
                        Utils.showToast("发送成功");
                    }
                });
                break;
            case R.id.bt_register:
                final String mobile = etMobile.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                final String newPassword = etNewPwd.getText().toString().trim();
                String mobile1 = etMobile.getText().toString().trim();

                // Checks run in the order mobile, code, password. The first failing check shows
                // its toast and returns, so nothing is sent.
                if (StringUtils.isEmpty(mobile1) || mobile1.length() != 11) {
                    Utils.showToast("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    Utils.showToast("请输入验证码");
                    return;
                }
                // The trimmed password must be 6 to 20 characters and is rejected when
                // StringUtils.isChinese returns true; e.g. a 5-character password stops here.
                if (newPassword.length() < 6 || newPassword.length() > 20 || StringUtils.isChinese(newPassword)) {
                    Utils.showToast("请输入6-20位字母、数字或符号组合");
                    return;
                }

                // The dialog stays up across the register call and the follow-up login, and is
                // dismissed in each callback that ends the flow.
                showWaitDialog();
                ApiClient.getRegister(mobile, newPassword, code, new ResultCallback<ResponseMessage>() {
                    @Override
                    public void onFailure(String errorMessage) {
                        dismissWaitDialog();
                        Utils.showToast(errorMessage);
                    }

                    @Override
                    public void onSuccess(ResponseMessage responseMessage) {
                        // Registration succeeded, so the same mobile and password are reused to
                        // log in without more input.
                        getLogin(mobile, newPassword);
                    }
                });

                break;

            case R.id.tv_protocol:
                Intent intent = new Intent(this, WebBrowerActivity.class);
                // Opens the sign-up agreement in the in-app browser, using the URL from NetConfig.
                intent.putExtra("WebUrl", NetConfig.REGISTER_PROTOCAL_URL);
                intent.putExtra("WebTitle", "注册协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * 登录
     *
     * @param mobile
     * @param password
     */
    private void getLogin(String mobile, String password) {
        // Builds a mobile-type login request, with the password placed in the password-or-token
        // field.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginType(LoginOrRegistType.mobile);
        loginRequest.setLoginName(mobile);
        loginRequest.setPasswordOrToken(password);
        UIHelper.getLogin(loginRequest, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage result) {
                dismissWaitDialog();
                // 登录成功跳转到首页
                startActivity(MainActivity.class);
                // Asks the app's ActivityManager to finish LoginActivity as well, then closes this
                // screen.
                ActivityManager.getAppManager().finishActivity(LoginActivity.class);
                finish();
            }

            @Override
            public void onFailure(String errorMessage) {
                dismissWaitDialog();
                // The account already exists at this point, so a failed login still reports
                // sign-up success and just closes the screen instead of showing the error.
                Utils.showToast("恭喜您，注册成功！");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the code button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
