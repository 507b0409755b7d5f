/*
 * Sets the payment password for the first time, together with a security question and answer. Save
 * validates locally, then sends the password, the selected question's text and the answer. Success
 * marks the shared UserInfo as having a withdraw password and closes the screen.
 */
package com.valrivio.seller.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

/**
 * 设置支付密码：两次输入密码，选择密保问题并填写答案
 */
public class PayPwdSetActivity extends BaseActivity {

    @ViewInject(R.id.etNewPwd)
    EditText etNewPwd;

    @ViewInject(R.id.etConfirPwd)
    EditText etConfirPwd;

    @ViewInject(R.id.spQuestion)
    Spinner spQuestion;

    @ViewInject(R.id.etAnser)
    EditText etAnser;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd_set;
    }

    @Override
    protected String getTitleName() {
        return "设置支付密码";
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

    @OnClick(R.id.btSave)
    public void onClick(View v) {
        String firstPwd = etNewPwd.getText().toString().trim();
        String secondPwd = etConfirPwd.getText().toString().trim();
        String answer = etAnser.getText().toString().trim();
        // Checks in order: new password exactly 6 characters after trim, confirmation equal to it,
        // then a selected question and a non-empty answer. The first failure shows its toast and
        // returns without sending a request.
        if (firstPwd.length() != 6) {
            Utils.showToast("请输入6位纯数字密码");
            return;
        }
        if (!firstPwd.equals(secondPwd)) {
            Utils.showToast("两次密码输入不一致");
            return;
        }
        if (spQuestion.getSelectedItem() == null || StringUtils.isEmpty(answer)) {
            Utils.showToast("请选择密保问题并填写答案");
            return;
        }
        showWaitDialog();
        // The question is sent as the selected item's toString, so its text is sent rather than
        // its position.
        ApiClient.getSetWithdrawPwd(firstPwd, spQuestion.getSelectedItem().toString(), answer, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage responseMessage) {
                dismissWaitDialog();
                // Updating the shared UserInfo lets other screens see that a password now exists
                // without reloading the user.
                UserInfo.getInstance().setHasWithdrawPwd(Bool.TRUE);
                Utils.showToast("支付密码设置成功");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                Utils.showToast(msg);
            }
        });
    }
}
