/*
 * Login screen for a mobile number and password. It fills the fields from a saved request, checks
 * the input locally, then logs in through UIHelper and opens the main screen on success. The menu
 * text opens registration, and a link opens password recovery. Back navigation is disabled, and
 * every resume marks the user as logged out.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.entity.message.client.user.LoginRequest;
import com.valrivio.seller.entity.message.client.user.LoginResponse;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.TasksUtils;
import com.valrivio.seller.utils.Utils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected String getTitleName() {
        return "登录";
    }

    @Override
    protected String getMenuText() {
        return "注册";
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                // The registration screen opens on top, so this screen stays on the back stack.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        // Reads the stored login request asynchronously and fills the fields in the callback. Only
        // mobile-type requests are restored, and a null password shows as empty text.
        TasksUtils.getDataFromSpAsyn("SharedKeyLoginRequest", new Callback<LoginRequest>() {
            @Override
            public void onCallback(LoginRequest data) {
                if (null != data && data.getLoginType() == LoginOrRegistType.mobile) {
                    etMobile.setText(data.getLoginName());
                    etPassword.setText(StringUtils.noNull(data.getPasswordOrToken()));
                }
            }
        });
    }

    @OnClick({R.id.bt_login, R.id.tv_forget_password})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login://登录
                String mobile = etMobile.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The mobile number must be exactly 11 characters after trimming; a 10- or
                // 12-character entry is rejected.
                if (StringUtils.isEmpty(mobile) || mobile.length() != 11) {
                    Utils.showToast("请输入正确的手机号");
                    return;
                }
                // Only a minimum length of 6 is checked here, with no upper bound.
                if (password.length() < 6) {
                    Utils.showToast("请输入正确的密码");
                    return;
                }
                getLogin(mobile, password);
                break;
            case R.id.tv_forget_password://忘记密码
                startActivity(LoginPwdForgetActivity.class);
                break;
        }
    }

    private void getLogin(String loginName, String password) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setLoginType(LoginOrRegistType.mobile);
        loginRequest.setLoginName(loginName);
        loginRequest.setPasswordOrToken(password);
        // Both callbacks dismiss the wait dialog, so it closes whatever the reply.
        showWaitDialog();
        UIHelper.getLogin(loginRequest, new ResultCallback<LoginResponse>() {
            @Override
            public void onFailure(String message) {
                dismissWaitDialog();
                Utils.showToast(message);
            }

            @Override
            public void onSuccess(LoginResponse result) {
                dismissWaitDialog();
                // Finishing after starting the main screen removes login from the back stack.
                startActivity(MainActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // Returning to this screen always clears the logged-in flag, and this happens before
        // super.onResume runs.
        UserInfo.getInstance().setIsLogin(false);
        super.onResume();
    }
}
