/*
 * Edits the seller's remark name, remark mobile and other note for the patient in the "UserVo"
 * extra, and saves them through the toolbar 保存 menu. On success it posts EventRefreshPatient to
 * subscribers, returns result code 1 with the updated UserVo as PatientDetailsActivity expects,
 * and finishes. On failure it stays open and shows a toast.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.eventbus.EventRefreshPatient;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置患者备注：备注名、手机号、其他备注。保存后以结果码1带回 "UserVo"，并通知患者列表刷新
 */
public class PatientSetRemarkActivity extends BaseActivity {

    @ViewInject(R.id.etRemarkName)
    EditText etRemarkName;
    @ViewInject(R.id.etRemarkMobile)
    EditText etRemarkMobile;
    @ViewInject(R.id.etRemarkOther)
    EditText etRemarkOther;

    /**
     * Required extra, used as soon as initViewsAndEvents runs. It is edited in place and sent back
     * whole.
     */
    private UserVo userVo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_set_remark;
    }

    @Override
    protected void initViewsAndEvents() {
        userVo = (UserVo) getIntent().getSerializableExtra("UserVo");
        etRemarkName.setText(StringUtils.noNull(userVo.getRemarkName()));
        etRemarkMobile.setText(StringUtils.noNull(userVo.getRemarkMobile()));
        etRemarkOther.setText(StringUtils.noNull(userVo.getRemarkOther()));
    }

    private void saveRemark() {
        // Trimmed values go into userVo before the request, so after a failed save the held object
        // already carries the edits and a retry resends them. Empty fields are sent as empty
        // strings, not null.
        userVo.setRemarkName(etRemarkName.getText().toString().trim());
        userVo.setRemarkMobile(etRemarkMobile.getText().toString().trim());
        userVo.setRemarkOther(etRemarkOther.getText().toString().trim());
        showWaitDialog();
        ApiClient.getSaveOrUpdateSellerRemarkPatient(userVo, new ResultCallback<ResponseMessage>() {
            @Override
            public void onSuccess(ResponseMessage response) {
                dismissWaitDialog();
                // Posted before finishing, so subscribers other than the caller also get the
                // refresh event.
                EventBus.getDefault().post(new EventRefreshPatient());
                Intent intent = new Intent();
                intent.putExtra("UserVo", userVo);
                setResult(1, intent);
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissWaitDialog();
                Utils.showToast(errorMsg);
            }
        });
    }

    @Override
    protected String getTitleName() {
        return "设置备注";
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getMenuText() {
        return "保存";
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                saveRemark();
            }
        };
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
