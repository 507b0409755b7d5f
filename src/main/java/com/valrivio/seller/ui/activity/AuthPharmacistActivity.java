/*
 * Collects a pharmacist's name, gender, region, employer and job title, then validates them and
 * hands a SaveSellerQualificationRequest to AuthPharmacistLicenseActivity through an Intent extra.
 * The fields are pre-filled from the locally stored real name and from the seller qualification
 * fetched for the Pharmacist seller type. The fetch's success callback writes the saved province
 * and city into mAddressDialog, which initViewsAndEvents creates. Photo URLs from the fetched
 * response are copied into the outgoing request so the next screen can reuse images the server
 * already holds.
 */
package com.valrivio.seller.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class AuthPharmacistActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_job)
    EditText etJob;
    /**
     * Region picker that keeps the chosen province and city names; both the address text and the
     * outgoing request read them from here.
     */
    private ChooseAddressDialog mAddressDialog;//选择地址
    /**
     * Built fresh on each valid submit click and passed to the next screen; nothing is sent to the
     * server from this activity.
     */
    private SaveSellerQualificationRequest mAuthRequest;
    /**
     * Last qualification fetched from the server; it stays null until the fetch succeeds, and
     * while null the submit step copies no photo URLs.
     */
    private GetSellerQualificationResponse mAuthResponse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_pharmacist;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected String getTitleName() {
        return "药师认证";
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {


        // A known real name locks the name field so it cannot be edited on this screen.
        if (UserInfo.getInstance().getRealName() != null) {
            etName.setText(UserInfo.getInstance().getRealName());
            etName.setEnabled(false);
        }
        getSellerAuth();
        // Province data is loaded here so the picker has choices to show; the fetch callback also
        // seeds the chosen region into this dialog.
        mAddressDialog = new ChooseAddressDialog();
        mAddressDialog.initProvinceDatas(this);
    }

    //获取认证信息
    private void getSellerAuth() {
        ApiClient.getGetSellerAuth(SellerType.Pharmacist, new ResultCallback<GetSellerQualificationResponse>() {
            @Override
            public void onFailure(String message) {
                Utils.showToast(message);
            }

            @Override
            public void onSuccess(GetSellerQualificationResponse sellerQualification) {
                mAuthResponse = sellerQualification;
                // A non-empty name from the server also locks the field and replaces the locally
                // stored name shown above.
                if (!StringUtils.isEmpty(sellerQualification.getRealName())) {
                    etName.setText(StringUtils.noNull(sellerQualification.getRealName()));
                    etName.setEnabled(false);
                }

                if (sellerQualification.getGender() != null)
                    tvSex.setText(StringUtils.noNull(sellerQualification.getGender().getMemo()));

                // Region text is the province followed directly by the city, with no separator, so
                // province "A" and city "B" show as "AB"; the dialog is seeded as well, so
                // submitting unchanged reuses both names.
                if (sellerQualification.getProvince() != null) {
                    tvAddress.setText(StringUtils.noNull(sellerQualification.getProvince()) +
                            StringUtils.noNull(sellerQualification.getCity()));
                    mAddressDialog.setmChooseCityName(sellerQualification.getCity());
                    mAddressDialog.setmChooseProvinceName(sellerQualification.getProvince());
                }
                etCompany.setText(StringUtils.noNull(sellerQualification.getWorkCompany()));
                etJob.setText(StringUtils.noNull(sellerQualification.getPosition()));

            }
        });
    }


    @Override
    @OnClick({2131296399, 2131296312, 2131296327})
    public void onClick(View view) {
        // Each case id is one of the ids listed in @OnClick: the first opens the gender sheet, the
        // second the region picker, and the third validates the form and continues.
        switch (view.getId()) {
            case 2131296399:
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("男", "女")
                        .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet,
                                          boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // The index follows the order given to setOtherButtonTitles, so 0 is "男"
                        // and 1 is "女".
                        switch (index) {
                            case 0:
                                tvSex.setText("男");
                                break;
                            case 1:
                                tvSex.setText("女");

                                break;
                        }
                    }
                }).show();
                break;
            case 2131296312:
                mAddressDialog.showDialog(this, new OnDialogClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        // Uses the same province-plus-city concatenation as the prefill.
                        tvAddress.setText(mAddressDialog.getChooseProvinceName() + mAddressDialog.getChooseCityName());
                    }

                    @Override
                    public void onCancel(View v) {
                    }
                });

                break;
            case 2131296327:
                // All five values are trimmed, so input made only of whitespace counts as empty.
                final String name = etName.getText().toString().trim();
                final String sex = tvSex.getText().toString().trim();
                final String address = tvAddress.getText().toString().trim();
                final String company = etCompany.getText().toString().trim();
                final String job = etJob.getText().toString().trim();

                // Checks run in form order and stop at the first empty field, so only one toast is
                // shown.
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

                mAuthRequest = new SaveSellerQualificationRequest();
                mAuthRequest.setSellerType(SellerType.Pharmacist);
                mAuthRequest.setRealName(name);
                mAuthRequest.setWorkCompany(company);
                mAuthRequest.setPosition(job);
                // Any gender text other than exactly "男" becomes Female, including a memo shown
                // from the server that differs from "男".
                mAuthRequest.setGender(sex.equals("男") ? GenderType.Male : GenderType.Female);
                // Province and city come from the dialog rather than from the address text; if no
                // province was ever chosen or seeded, both stay unset on the request.
                if (mAddressDialog != null && mAddressDialog.getChooseProvinceName()!=null) {
                    mAuthRequest.setCity(mAddressDialog.getChooseCityName());
                    mAuthRequest.setProvince(mAddressDialog.getChooseProvinceName());
                }
                // Carrying the stored photo URLs forward lets the license screen skip uploading
                // images the server already has.
                if (mAuthResponse != null) {
                    mAuthRequest.setPractingCertPhoto(mAuthResponse.getPractingCertPhoto());
                    mAuthRequest.setIdCardPhoto(mAuthResponse.getIdCardPhoto());
                }

                Intent intent = new Intent(this,AuthPharmacistLicenseActivity.class);
                // This key must match the one AuthPharmacistLicenseActivity passes to
                // getSerializableExtra.
                intent.putExtra("SaveSellerQualificationRequest",mAuthRequest);
                startActivity(intent);
                break;
        }
    }

}
