/*
 * Collects a feedback text and a mobile number, submits them, and offers a support line by phone.
 * The submit button trims both fields and requires non-empty content and a number that
 * StringUtils.isMobileNo accepts, then sends them through ApiClient behind a wait dialog. On
 * success it thanks the user and closes the screen; on failure it shows the server message and
 * keeps the form. The phone label opens a call dialog, and the permission result for request code
 * 1 either places the call or copies the number to the clipboard.
 */
package com.valrivio.seller.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

public class FeedbackActivity extends BaseActivity {

    /**
     * Filled and later cleared by FeedbackActivity_ViewBinding.
     */
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.et_mobile)
    EditText etMobile;


    /**
     * The phone number goes first as the contact, then the content; each callback dismisses the
     * wait dialog before anything else.
     */
    private void getCreateFeedback(String contact, String content) {

        showWaitDialog();
        ApiClient.getCreateFeedback(contact, content, new ResultCallback<ResponseMessage>() {
            @Override
            public void onFailure(String message) {
                dismissWaitDialog();
                Utils.showToast(message);
            }

            @Override
            public void onSuccess(ResponseMessage responseMessage) {
                dismissWaitDialog();

                Utils.showToast("您的反馈我们已经收到，谢谢！");
                finish();
            }
        });
    }

    @Override
    protected String getTitleName() {
        return "帮助与反馈";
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
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @OnClick({R.id.tv_phone, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                UIHelper.callPhoneDialog(this, "联系客服","4001234567");
                break;

            case R.id.btn_submit:

                // This local etFeedback shadows the field, so the field is reached through this.
                String etFeedback = this.etFeedback.getText().toString().trim();
                String phone = this.etMobile.getText().toString().trim();

                // Content is checked before the phone number, so each tap shows at most one toast.
                if (StringUtils.isEmpty(etFeedback)) {
                    Utils.showToast("请输入反馈内容");
                } else if (!StringUtils.isMobileNo(phone)) {
                    Utils.showToast("请输入正确的手机号码");
                } else {
                    getCreateFeedback(phone, etFeedback);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array, which the platform delivers when a request is
                // cancelled, takes the copy-to-clipboard branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UIHelper.callPhone(FeedbackActivity.this,"4001234567");
                } else {
                    Utils.showToast("由于没有拨号权限，号码已复制！");
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", "4001234567");
                    clipboard.setPrimaryClip(clip);
                }
                break;
        }
    }
}
