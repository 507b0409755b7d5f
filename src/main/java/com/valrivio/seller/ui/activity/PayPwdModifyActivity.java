/*
 * Changes the payment password. The save button checks the three inputs locally and only then
 * sends the old and new password; success shows a toast and closes the screen. The forget link
 * opens PayPwdAuthActivity instead.
 */
package com.valrivio.seller.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;

import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

/**
 * 修改支付密码：输入原密码和两次新密码；忘记密码时转到身份验证
 */
public class PayPwdModifyActivity extends BaseActivity {

    @ViewInject(R.id.etOldPwd)
    EditText etOldPwd;

    @ViewInject(R.id.etNewPwd)
    EditText etNewPwd;

    @ViewInject(R.id.etConfirPwd)
    EditText etConfirPwd;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd_modify;
    }

    @Override
    protected String getTitleName() {
        return "修改支付密码";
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
    }

    @OnClick({R.id.btSave, R.id.tvForgetPwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btSave:
                // All three inputs are trimmed before the checks, so surrounding spaces never
                // count toward the length.
                String oldPwd = etOldPwd.getText().toString().trim();
                String firstPwd = etNewPwd.getText().toString().trim();
                String secondPwd = etConfirPwd.getText().toString().trim();
                // Checks run in order and stop at the first failure: old password exactly 6
                // characters, new password exactly 6, then the confirmation equal to the new one.
                // For example, old 123456, new 654321 and confirm 65432 fail only at the last
                // check.
                if (oldPwd.length() != 6) {
                    Utils.showToast("请输入原支付密码");
                    return;
                }
                if (firstPwd.length() != 6) {
                    Utils.showToast("请输入6位纯数字密码");
                    return;
                }
                if (!firstPwd.equals(secondPwd)) {
                    Utils.showToast("两次密码输入不一致");
                    return;
                }
                // The dialog is dismissed in both callbacks. On failure the screen stays open with
                // the inputs kept for correction.
                showWaitDialog();
                ApiClient.getModifyWithdrawPwd(oldPwd, firstPwd, new ResultCallback<ResponseMessage>() {
                    @Override
                    public void onSuccess(ResponseMessage responseMessage) {
                        dismissWaitDialog();
                        Utils.showToast("支付密码修改成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissWaitDialog();
                        Utils.showToast(msg);
                    }
                });
                break;
            case R.id.tvForgetPwd://忘记支付密码
                startActivity(PayPwdAuthActivity.class);
                break;
        }
    }
}
