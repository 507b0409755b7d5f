/*
 * Shows the seller's submitted qualification data, loaded from the server, and offers a button
 * that restarts the submission flow. onResume loads only when the shared TransferRefresh flag is
 * set. initViewsAndEvents sets that flag so the first resume loads, and other screens set it again
 * to force a reload on return. The response picks one of two label sets for the same views:
 * hospital, department and title for doctors, or work unit and position otherwise. The review
 * status sets the prompt text shown above the resubmit button.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralrelia.common.utils.StringUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.enums.SellerType;
import com.valrivio.seller.entity.message.client.auth.GetSellerQualificationResponse;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

public class AuthPersonalInfoActivity extends BaseActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.tvHospitalName)
    TextView tvHospitalName;
    @BindView(R.id.tvHospital)
    TextView tvHospital;
    @BindView(R.id.rlDepartment)
    RelativeLayout rlDepartment;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;
    @BindView(R.id.tvJobName)
    TextView tvJobName;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.tvVerify)
    TextView tvVerify;
    @BindView(R.id.btCommitAgain)
    TextView btCommitAgain;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "个人资料";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_personal_info;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    /**
     * Runs before the first onResume, so setting the flag here makes that first resume fetch the
     * data.
     */
    @Override
    protected void initViewsAndEvents() {
        /*监听刷新*/
        TransferRefresh.getInstance().setNeedRefresh(true);
    }

    @Override
    protected void onResume() {
        // The flag is cleared before the request, so later resumes skip the fetch until another
        // screen sets it again, as the license upload does after a successful submit.
        if (TransferRefresh.getInstance().isNeedRefresh()) {
            TransferRefresh.getInstance().setNeedRefresh(false);
            getGetSellerAuth();
        }
        super.onResume();
    }

    /**
     * 获取身份认证资料
     */
    private void getGetSellerAuth() {
        showWaitDialog();
        // No request object is passed; the callback fills the views from the response.
        ApiClient.getGetSellerAuth(null, new ResultCallback<GetSellerQualificationResponse>() {
            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                Utils.showToast(msg);
            }

            @Override
            public void onSuccess(GetSellerQualificationResponse response) {
                dismissWaitDialog();
                // Only SellerType.Doctor gets the doctor labels; every other type, including null,
                // gets the adviser labels.
                if (response.getSellerType() == SellerType.Doctor) {
                    setDoctorInfo(response);
                } else {
                    setExpertInfo(response);
                }
                // The status text and the resubmit button are set for both seller types.
                setStatues(response);
            }
        });
    }

    /**
     * 设置医生资料
     */
    private void setDoctorInfo(GetSellerQualificationResponse response) {
        tvName.setText(StringUtils.noNull(response.getRealName()));
        // A null gender leaves tvSex with whatever text it already holds.
        if (response.getGender() != null) {
            tvSex.setText(StringUtils.noNull(response.getGender().getMemo()));
        }
        // The address row is made visible only when a province is present; province and city are
        // each passed through StringUtils.noNull and joined with no separator.
        if (response.getProvince() != null) {
            rlAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(StringUtils.noNull(response.getProvince()) +StringUtils.noNull( response.getCity()));
        }
        // Both seller types share these rows, so the label views are renamed for each type.
        tvHospitalName.setText("医院");
        tvHospital.setText(StringUtils.noNull(response.getHospitalName()));
        rlDepartment.setVisibility(View.VISIBLE);
        tvDepartment.setText(StringUtils.noNull(response.getDeptName()));
        tvJobName.setText("职称");
        tvJob.setText(StringUtils.noNull(response.getJobTitle()));
    }

    /**
     * 设置医药顾问资料
     */
    private void setExpertInfo(GetSellerQualificationResponse response) {
        tvName.setText(StringUtils.noNull(response.getRealName()));
        if (response.getGender() != null) {
            tvSex.setText(StringUtils.noNull(response.getGender().getMemo()));
        }
        if (response.getProvince() != null) {
            rlAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(StringUtils.noNull(response.getProvince()) + StringUtils.noNull(response.getCity()));
        }
        tvHospitalName.setText("工作单位");
        tvHospital.setText(StringUtils.noNull(response.getWorkCompany()));
        // Hidden for advisers, whose data has no department; the doctor branch sets it visible
        // again.
        rlDepartment.setVisibility(View.GONE);
        tvJobName.setText("职务");
        tvJob.setText(StringUtils.noNull(response.getPosition()));
    }

    /**
     * A null status, or a value not listed, leaves tvVerify unchanged; the button text and click
     * handler are set either way and replaced on each load.
     */
    private void setStatues(GetSellerQualificationResponse response) {
        if (response.getAuthStatus() != null) {
            switch (response.getAuthStatus()) {
                case Processing:
                    tvVerify.setText("*资料正在审核中，需要修改请");
                    break;
                case Success:
                    tvVerify.setText("*资料已通过审核，需要修改请");
                    break;
                case Fail:
                    tvVerify.setText("*资料审核失败，需要修改请");
                    break;
            }
        }
        btCommitAgain.setText("重新提交审核");
        btCommitAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AuthPersonalInfoActivity.this, AuthChooseIdentityActivity.class);
                // Opens the identity-choice screen with the CommitAgain extra set to true.
                intent.putExtra("CommitAgain", true);
                startActivity(intent);
            }
        });
    }
}
