/*
 * Lets a signed-in user change the login password, then forces a fresh login. The confirm handler
 * checks the fields in order and stops at the first failure with a toast. Only when all checks
 * pass does it show the wait dialog and send both passwords. On success it blanks the password
 * kept in the saved login request, clears the user info and leaves only the login screen open. The
 * forget link opens the reset screen instead.
 */
package com.valrivio.seller.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.user.LoginRequest;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.TasksUtils;
import com.valrivio.seller.utils.Utils;

public class LoginPwdModifyActivity extends BaseActivity {

    /** 旧密码 */
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    /** 新密码 */
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.bt_confirm, R.id.tv_loginpwdforget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm://确定
                final String oldPwd = etOldPwd.getText().toString().trim();
                final String newPwd = etNewPwd.getText().toString().trim();
                // Both values were trimmed above. An old password under six characters counts as
                // not entered, and whether it is correct is left to the server.
                if (oldPwd.length() < 6) {
                    Utils.showToast("请输入原密码");
                    return;
                }
                // Example: a new password of 5 or 21 characters stops here, as does one that
                // StringUtils.isChinese accepts, all before any request is sent.
                if (newPwd.length() < 6 || newPwd.length() > 20 || StringUtils.isChinese(newPwd)) {
                    Utils.showToast("请输入6-20位字母、数字或符号组合");
                    return;
                }
                // The values are compared after trimming, so "abc123 " and "abc123" count as the
                // same password.
                if (oldPwd.equals(newPwd)) {
                    Utils.showToast("新密码不能和旧密码一致");
                    return;
                }
                // Both callbacks dismiss this dialog, so it closes whichever way the request ends.
                showWaitDialog();
                ApiClient.getModifyPassWord(oldPwd,newPwd , new ResultCallback<ResponseMessage>() {

                    @Override
                    public void onSuccess(ResponseMessage obj) {
                        dismissWaitDialog();
                        Utils.showToast("密码修改成功，请重新登录");

                        // The saved login request is read and written back with a null password or
                        // token, so the account entry is kept but not the old credential. If
                        // nothing was saved, nothing is written.
                        TasksUtils.getDataFromSpAsyn("SharedKeyLoginRequest", new Callback<LoginRequest>() {
                            @Override
                            public void onCallback(LoginRequest obj) {
                                if (obj != null) {
                                    obj.setPasswordOrToken(null);
                                    TasksUtils.saveDataToSpAsyn("SharedKeyLoginRequest", obj, null);
                                }
                            }
                        });

                        UserInfo.getInstance().clearUserInfo();
                        startActivity(LoginActivity.class);
                        ActivityManager.getAppManager().finishAllActivityExcept(LoginActivity.class);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        dismissWaitDialog();
                        Utils.showToast(errorMsg);
                    }
                });
                break;
            case R.id.tv_loginpwdforget://忘记密码
                startActivity(LoginPwdForgetActivity.class);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_loginpwdmodify;
    }


    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "登录密码";
    }

    @Override
    protected int getMenu() {
        return 0;
    }


    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

}
