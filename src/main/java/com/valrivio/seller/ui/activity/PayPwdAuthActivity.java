/*
 * Verifies the user's identity with a security question before the withdrawal password is reset.
 * On start it fetches the question for PasswordType.Cash and shows it in tvQuestion. Submitting
 * sends the displayed question text and the trimmed answer for validation. Only after the server
 * accepts them does it open PayPwdForgetActivity with the answer and question as extras and close
 * itself, so the next screen receives a pair the server has already checked.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.enums.PasswordType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.user.GetPwdQuestionResponse;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

/**
 * 提现 -- 身份验证页面
 */
public class PayPwdAuthActivity extends BaseActivity {

    /**
     * Answer input; its trimmed text is validated here and then forwarded to the next screen.
     */
    @BindView(R.id.etAnser)
    EditText etAnser;

    @BindView(R.id.tvQuestion)
    TextView tvQuestion;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd_auth;
    }

    @Override
    protected String getTitleName() {
        return "身份验证";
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
        getGetPwdQuestion();
    }

    /**
     * 获取密保问题
     */
    private void getGetPwdQuestion() {
        showWaitDialog();
        // Requests the question for PasswordType.Cash; on failure the server message is shown as a
        // toast and the label keeps its previous text.
        ApiClient.getGetPwdQuestion(PasswordType.Cash, new ResultCallback<GetPwdQuestionResponse>() {
            @Override
            public void onSuccess(GetPwdQuestionResponse getPwdQuestionResponse) {
                dismissWaitDialog();
                tvQuestion.setText(getPwdQuestionResponse.getQuestion());
            }

            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                Utils.showToast(msg);
            }
        });
    }

    @OnClick(R.id.bt_submit)
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.bt_submit:

                // Answers that are empty after trimming are rejected with a toast before any
                // request is sent.
                final String answer = etAnser.getText().toString().trim();
                if (StringUtils.isEmpty(answer)) {
                    ToastUtils.show(this, "请输入密保答案");
                    return;
                }
                showWaitDialog();
                // The question is read back from the label, so the text sent for validation is
                // exactly what the user sees.
                ApiClient.getValidateQuestion(tvQuestion.getText().toString(), answer, new ResultCallback<ResponseMessage>() {
                    @Override
                    public void onSuccess(ResponseMessage responseMessage) {
                        dismissWaitDialog();
                        Intent intent = new Intent(PayPwdAuthActivity.this, PayPwdForgetActivity.class);
                        // The extra keys "Anser" and "Question" must match the keys
                        // PayPwdForgetActivity reads.
                        intent.putExtra("Anser", answer);
                        intent.putExtra("Question", tvQuestion.getText().toString());
                        startActivity(intent);
                        // Finishing removes this step from the back stack, so going back from the
                        // next screen does not return here.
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
