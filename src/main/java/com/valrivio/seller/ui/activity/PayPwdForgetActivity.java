/*
 * Sets a new withdrawal password after the security-question step. It reads the question and
 * answer passed in by PayPwdAuthActivity and checks the two password entries locally. It then
 * sends the question, the answer and the new password in one request. On success it shows a
 * confirmation, asks ActivityManager to finish PayPwdModifyActivity and finishes itself; on
 * failure it shows the message and stays open.
 */
package com.valrivio.seller.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.ActivityManager;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

/**
 * 设置支付密码页面（找回密码）
 */
public class PayPwdForgetActivity extends BaseActivity {

    /**
     * First password entry; only its trimmed length and its equality with the confirmation are
     * checked here.
     */
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;

    @BindView(R.id.etConfirPwd)
    EditText etConfirPwd;

    private String question;
    private String anser;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd_forget;
    }

    @Override
    protected String getTitleName() {
        return "设置新密码";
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

        // getExtras() is dereferenced directly, so this screen must be started with extras, as
        // PayPwdAuthActivity does. A missing key just leaves the field null.
        question = getIntent().getExtras().getString("Question");
        anser = getIntent().getExtras().getString("Anser");
    }


    @OnClick(R.id.btSave)
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btSave:
                String firstPwd = etNewPwd.getText().toString().trim();
                String secondPwd = etConfirPwd.getText().toString().trim();
                // The checks run in order and stop at the first failure: both trimmed entries must
                // be exactly 6 characters, and then they must be equal. Example: "12345" stops at
                // the first check, while "123456" and "123457" pass both length checks and fail
                // the equality check.
                if (firstPwd.length() != 6) {
                    Utils.showToast("请输入6位纯数字密码");
                    return;
                }

                if (secondPwd.length() != 6) {
                    Utils.showToast("请输入确认密码");
                    return;
                }

                if (!firstPwd.equals(secondPwd)) {
                    Utils.showToast("两次密码输入不一致");
                    return;
                }
                showWaitDialog();
                // secondPwd is sent; after the equality check it is the same as firstPwd.
                ApiClient.getModifyWithdrawPwdByQuestion(question, anser, secondPwd, new ResultCallback<ResponseMessage>() {
                    @Override
                    public void onSuccess(ResponseMessage responseMessage) {
                        dismissWaitDialog();
                        Utils.showToast("支付密码设置成功");

                        // Closes PayPwdModifyActivity as well, so after success the user lands
                        // back past the whole password flow.
                        ActivityManager.getAppManager().finishActivity(PayPwdModifyActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        dismissWaitDialog();
                        Utils.showToast(msg);
                    }
                });

                break;

        }

    }

}
