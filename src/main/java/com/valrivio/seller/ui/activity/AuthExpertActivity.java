/*
 * A form screen built on BaseActivity. initViewsAndEvents fills the name from UserInfo, loads
 * province data into the address dialog, and requests the saved Expert qualification, whose fields
 * overwrite the form when they arrive. onClick serves three views: a gender sheet, a region
 * dialog, and a next button. The next button checks five fields in order, builds a
 * SaveSellerQualificationRequest, and starts AuthExpertLicenseActivity with it as an extra.
 * mAuthResponse links the loaded data to the submit step.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrelia.common.inject.annotation.ViewInject;
import com.ralrelia.common.inject.annotation.event.OnClick;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.ActionSheet;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.GenderType;
import com.valrivio.seller.entity.enums.SellerType;
import com.valrivio.seller.entity.message.client.auth.GetSellerQualificationResponse;
import com.valrivio.seller.entity.message.client.auth.SaveSellerQualificationRequest;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.address.ChooseAddressDialog;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.utils.Utils;

/**
 * 医药顾问认证: collects name, gender, region, employer and position, then hands the request to
 * AuthExpertLicenseActivity, which uploads the photos and submits.
 */
public class AuthExpertActivity extends BaseActivity {

    @ViewInject(R.id.et_name)
    EditText etName;
    @ViewInject(R.id.tv_sex)
    TextView tvSex;
    @ViewInject(R.id.tv_address)
    TextView tvAddress;
    @ViewInject(R.id.et_company)
    EditText etCompany;
    @ViewInject(R.id.et_job)
    EditText etJob;

    /**
     * Holds the chosen province and city. Its names feed both the text in tvAddress and the
     * request.
     */
    private ChooseAddressDialog mAddressDialog;
    /**
     * Stays null until the fetch succeeds, so tapping next earlier carries no stored photos
     * forward.
     */
    private GetSellerQualificationResponse mAuthResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_expert;
    }

    @Override
    protected String getTitleName() {
        return "医药顾问认证";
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
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // A known real name is shown and locked so it cannot be edited.
        if (UserInfo.getInstance().getRealName() != null) {
            etName.setText(UserInfo.getInstance().getRealName());
            etName.setEnabled(false);
        }
        mAddressDialog = new ChooseAddressDialog();
        mAddressDialog.initProvinceDatas(this);
        // Must run after mAddressDialog is created, because onSuccess writes the saved province
        // and city into it.
        getSellerAuth();
    }

    //获取认证信息
    private void getSellerAuth() {
        ApiClient.getGetSellerAuth(SellerType.Expert, new ResultCallback<GetSellerQualificationResponse>() {
            @Override
            public void onFailure(String message) {
                // On failure only a toast is shown, and whatever the user entered stays in the
                // form.
                Utils.showToast(message);
            }

            @Override
            public void onSuccess(GetSellerQualificationResponse response) {
                mAuthResponse = response;
                // A name from the server replaces the one from UserInfo and is locked as well.
                if (!StringUtils.isEmpty(response.getRealName())) {
                    etName.setText(response.getRealName());
                    etName.setEnabled(false);
                }
                if (response.getGender() != null) {
                    // The submit step sends Male only when this text is "男", so the memo text
                    // decides which gender is sent.
                    tvSex.setText(response.getGender().getMemo());
                }
                if (response.getProvince() != null) {
                    // Province and city are joined with no separator, the same way as in the
                    // dialog's confirm handler.
                    tvAddress.setText(response.getProvince() + StringUtils.noNull(response.getCity()));
                    // Seeding the dialog means the saved region is submitted even if the user
                    // never opens the dialog.
                    mAddressDialog.setmChooseCityName(response.getCity());
                    mAddressDialog.setmChooseProvinceName(response.getProvince());
                }
                // These are set every time, so the loaded values replace anything typed before the
                // response arrived.
                etCompany.setText(StringUtils.noNull(response.getWorkCompany()));
                etJob.setText(StringUtils.noNull(response.getPosition()));
            }
        });
    }

    @OnClick({R.id.ll_sex, R.id.ll_address, R.id.iv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sex:
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("男", "女")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // Index 0 is the first option, "男", and any other index sets "女".
                                // Cancelling leaves the text as it was.
                                tvSex.setText(index == 0 ? "男" : "女");
                            }
                        }).show();
                break;
            case R.id.ll_address:
                mAddressDialog.showDialog(this, new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        tvAddress.setText(mAddressDialog.getChooseProvinceName() + mAddressDialog.getChooseCityName());
                    }

                    @Override
                    public void onCancel(View v) {
                    }
                });
                break;
            case R.id.iv_next:
                // Values are trimmed before the checks and before they go into the request.
                String name = etName.getText().toString().trim();
                String sex = tvSex.getText().toString().trim();
                String address = tvAddress.getText().toString().trim();
                String company = etCompany.getText().toString().trim();
                String job = etJob.getText().toString().trim();
                // Checks run in on-screen order, and the first missing field stops with its own
                // toast.
                if (StringUtils.isEmpty(name)) {
                    Utils.showToast("请输入您的真实姓名");
                    return;
                }
                if (StringUtils.isEmpty(sex)) {
                    Utils.showToast("请选择您的性别");
                    return;
                }
                if (StringUtils.isEmpty(address)) {
                    Utils.showToast("请选择您所在地区");
                    return;
                }
                if (StringUtils.isEmpty(company)) {
                    Utils.showToast("请输入您的工作单位");
                    return;
                }
                if (StringUtils.isEmpty(job)) {
                    Utils.showToast("请输入您的职务");
                    return;
                }
                SaveSellerQualificationRequest request = new SaveSellerQualificationRequest();
                request.setSellerType(SellerType.Expert);
                request.setRealName(name);
                // Any text other than "男" becomes Female.
                request.setGender(sex.equals("男") ? GenderType.Male : GenderType.Female);
                request.setWorkCompany(company);
                request.setPosition(job);
                // The region is taken from the dialog, not from tvAddress. If the dialog holds no
                // province, the request carries no region even though the address check passed.
                if (mAddressDialog.getChooseProvinceName() != null) {
                    request.setProvince(mAddressDialog.getChooseProvinceName());
                    request.setCity(mAddressDialog.getChooseCityName());
                }
                // Photos saved earlier go forward, so the next screen can skip re-uploading them.
                if (mAuthResponse != null) {
                    request.setWorkCardPhoto(mAuthResponse.getWorkCardPhoto());
                    request.setIdCardPhoto(mAuthResponse.getIdCardPhoto());
                }
                Intent intent = new Intent(this, AuthExpertLicenseActivity.class);
                // The receiving screen has to read the request under this same key.
                intent.putExtra("SaveSellerQualificationRequest", request);
                startActivity(intent);
                break;
        }
    }
}
