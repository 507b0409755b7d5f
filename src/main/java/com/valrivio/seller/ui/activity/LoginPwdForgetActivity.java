/*
 * Resets a password with an SMS code. One button sends a code and starts a 60-second countdown
 * that keeps it disabled; the other submits the mobile number, code and new password. While a user
 * is logged in, only that account's number is accepted. After a successful reset, a logged-in user
 * is logged in again with the new password, and the password-modify and password-management
 * screens are closed. Otherwise the screen simply closes. The timer is created once in
 * initViewsAndEvents and cancelled when sending fails or the screen is destroyed.
 */
package com.valrivio.seller.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.CaptchaType;
import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.user.LoginRequest;
import com.valrivio.seller.entity.message.client.user.LoginResponse;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

/**
 * 的忘记密码
 */

public class LoginPwdForgetActivity extends BaseActivity {
    private CountDownTimer countDownTimer;

    @Override
    protected String getTitleName() {
        return "忘记密码";
    }

    @Override
    protected boolean canBack() {
        return true;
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
    protected int getLayoutId() {
        return R.layout.activity_loginpwd_forget;
    }

    @Override
    protected void initViewsAndEvents() {
        // A 60-second countdown with one tick per second. The label shows whole seconds left, so
        // 45500 ms remaining displays as 45 seconds.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btGetCode.setText(millisUntilFinished / 1000 + "s重新发送");
            }

            @Override
            public void onFinish() {
                // The button is re-enabled only when the full countdown ends.
                btGetCode.setText("获取验证码");
                btGetCode.setEnabled(true);
            }
        };
    }

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.bt_get_code)
    Button btGetCode;

    @OnClick({R.id.bt_get_code, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_get_code://获取验证码
                final String loginNme = etMobile.getText().toString().trim();
                if (StringUtils.isEmpty(loginNme) || loginNme.length() != 11) {
                    Utils.showToast("请输入正确的手机号");
                    return;
                }
                // When logged in, the entered number must equal the current account's login name.
                if (UserInfo.getInstance().isLogin() && !UserInfo.getInstance().getLoginName().equals(loginNme)) {
                    Utils.showToast("只能找回当前账户密码");
                    return;
                }
                // The timer starts and the button is disabled before the reply arrives, which
                // blocks repeat sends while the request is pending.
                countDownTimer.start();
                this.btGetCode.setEnabled(false);
                ApiClient.getSendCaptchaSMS(CaptchaType.FindPwd, loginNme, new ResultCallback<ResponseMessage>() {
                    @Override
                    public void onFailure(String message) {
                        Utils.showToast(message);
                        // On failure the button, label and timer reset at once, so the user can
                        // retry without waiting out the countdown.
                        btGetCode.setEnabled(true);
                        btGetCode.setText("获取验证码");
                        if (null != countDownTimer) {
                            countDownTimer.cancel();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseMessage result) {
                        Utils.showToast("发送成功");
                    }
                });
                break;
            case R.id.bt_save://保存
                final String loginName = etMobile.getText().toString().trim();
                final String veriCode = etCode.getText().toString().trim();
                final String password = etNewPwd.getText().toString().trim();
                if (StringUtils.isEmpty(loginName) || loginName.length() != 11) {
                    Utils.showToast("请输入正确的手机号");
                    return;
                }
                // The same account check as for sending the code, repeated because the number
                // field can change after the code is sent.
                if (UserInfo.getInstance().isLogin() && !UserInfo.getInstance().getLoginName().equals(loginName)) {
                    Utils.showToast("只能找回当前账户密码");
                    return;
                }
                if (StringUtils.isEmpty(veriCode)) {
                    Utils.showToast("请输入验证码");
                    return;
                }
                // The new password must be 6 to 20 characters and pass the isChinese check; 5 or
                // 21 characters are rejected.
                if (password.length() < 6 || password.length() > 20 || StringUtils.isChinese(password)) {
                    Utils.showToast("请输入6-20位字母、数字或符号组合");
                    return;
                }
                showWaitDialog();
                ApiClient.getForgotPassWord(loginName, password, veriCode, new ResultCallback<ResponseMessage>() {
                    @Override
                    public void onFailure(String message) {
                        dismissWaitDialog();
                        Utils.showToast(message);
                    }

                    @Override
                    public void onSuccess(ResponseMessage result) {
                        dismissWaitDialog();
                        Utils.showToast("密码重设成功");
                        // A logged-in user's session is renewed with the new password, while a
                        // logged-out user just returns to the previous screen.
                        if (UserInfo.getInstance().isLogin()) {
                            getLogin(loginName, password);
                        } else {
                            finish();
                        }
                    }

                });
                break;
        }
    }

    private void getLogin(String loginName, String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginType(LoginOrRegistType.mobile);
        loginRequest.setLoginName(loginName);
        loginRequest.setPasswordOrToken(password);
        showWaitDialog();
        UIHelper.getLogin(loginRequest, new ResultCallback<LoginResponse>() {
            @Override
            public void onFailure(String message) {
                // A failed login only closes the dialog; the screen stays open and shows no
                // message.
                dismissWaitDialog();
            }

            @Override
            public void onSuccess(LoginResponse result) {
                dismissWaitDialog();
                ActivityManager activityManager = ActivityManager.getAppManager();
                // Closes the password screens that may sit beneath this one, then finishes, so the
                // user does not land back on them.
                activityManager.finishActivity(LoginPwdModifyActivity.class);
                activityManager.finishActivity(ManagePwdActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so no tick or finish callback touches the button after the activity is
        // destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
