/*
 * Collects a doctor's qualification details (name, gender, region, hospital, department and job
 * title) and fills them in from any qualification the server already holds. It then passes them to
 * AuthDoctorLicenseActivity. initViewsAndEvents starts the fetch in getSellerAuth and prepares the
 * region dialog. The fetch callback fills the views and keeps the response in mAuthResponse.
 * Hospital and department come back through onActivityResult from chooser screens, while gender,
 * job title and region are picked in place. Pressing next checks every field, builds a
 * SaveSellerQualificationRequest, copies certificate data from mAuthResponse when the fetch has
 * succeeded, and sends the request as an intent extra.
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

/**
 * 医生认证
 */
public class AuthDoctorActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_job)
    TextView tvJob;

    /**
     * Built afresh on each successful next press and handed on to the license screen as an extra.
     */
    private SaveSellerQualificationRequest mAuthRequest;
    /**
     * Set only when getSellerAuth succeeds. It stays null before that or after a failure, and then
     * next sends no certificate numbers or photo from the server.
     */
    private GetSellerQualificationResponse mAuthResponse;
    /**
     * Holds the chosen province and city. The dialog's confirm callback and the next handler both
     * read them from here, and getSellerAuth seeds them with the server's region.
     */
    private ChooseAddressDialog mAddressDialog;

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "医生认证";
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_doctor;
    }

    @Override
    protected void initViewsAndEvents() {
        // A name already stored on the user is shown and locked against editing. A null name
        // leaves the field editable.
        if (UserInfo.getInstance().getRealName() != null) {
            etName.setText(UserInfo.getInstance().getRealName());
            etName.setEnabled(false);
        }
        // The success callback calls setters on mAddressDialog, so that dialog must already be
        // assigned by the time the callback runs.
        getSellerAuth();
        mAddressDialog = new ChooseAddressDialog();
        // Province data is loaded once here, before the address row can open the dialog.
        mAddressDialog.initProvinceDatas(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code. Result 1 carries a department under
        // ChooseDepartment and result 2 a hospital under ChooseHospital. Any other result changes
        // nothing.
        switch (resultCode) {
            case 1:
                String department = data.getStringExtra("ChooseDepartment");
                tvDepartment.setText(StringUtils.noNull(department));
                break;
            case 2:
                String hospital = data.getStringExtra("ChooseHospital");
                tvHospital.setText(StringUtils.noNull(hospital));
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.iv_next, R.id.ll_sex, R.id.ll_address, R.id.ll_hospital, R.id.ll_department, R.id.ll_job})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                // Every value is trimmed, so a field holding only spaces becomes an empty string
                // before the checks.
                String realName = etName.getText().toString().trim();
                String sex = tvSex.getText().toString().trim();
                String address = tvAddress.getText().toString().trim();
                String hospital = tvHospital.getText().toString().trim();
                String department = tvDepartment.getText().toString().trim();
                String job = tvJob.getText().toString().trim();
                // Checks run in on-screen order and stop at the first empty field with one toast.
                // For example, a name with no gender shows only the gender prompt, and no request
                // is built.
                if (StringUtils.isEmpty(realName)) {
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
                if (StringUtils.isEmpty(hospital)) {
                    Utils.showToast("请选择医院");
                    return;
                }
                if (StringUtils.isEmpty(department)) {
                    Utils.showToast("请选择科室");
                    return;
                }
                if (StringUtils.isEmpty(job)) {
                    Utils.showToast("请选择职称");
                    return;
                }
                mAuthRequest = new SaveSellerQualificationRequest();
                mAuthRequest.setSellerType(SellerType.Doctor);
                mAuthRequest.setRealName(realName);
                // Only the exact text 男 maps to Male. Any other non-empty text, including a server
                // memo that differs from the sheet labels, becomes Female.
                mAuthRequest.setGender(sex.equals("男") ? GenderType.Male : GenderType.Female);
                mAuthRequest.setHospitalName(hospital);
                mAuthRequest.setDeptName(department);
                mAuthRequest.setJobTitle(job);
                // Province and city come from the dialog, not from the address text. They are set
                // only once a province has been chosen or seeded by getSellerAuth.
                if (mAddressDialog != null && mAddressDialog.getChooseProvinceName() != null) {
                    mAuthRequest.setCity(mAddressDialog.getChooseCityName());
                    mAuthRequest.setProvince(mAddressDialog.getChooseProvinceName());
                }
                // Carries the server's certificate numbers and photo forward so the license screen
                // can pre-fill them. This is skipped if the fetch has not succeeded.
                if (mAuthResponse != null) {
                    mAuthRequest.setPractingCertPhoto(mAuthResponse.getPractingCertPhoto());
                    mAuthRequest.setQualCertNo(mAuthResponse.getQualCertNo());
                    mAuthRequest.setPractingCertNo(mAuthResponse.getPractingCertNo());
                    mAuthRequest.setIdCardNo(mAuthResponse.getIdCardNo());
                }
                Intent intent = new Intent(this, AuthDoctorLicenseActivity.class);
                // AuthDoctorLicenseActivity reads the request back under this same key with
                // getSerializableExtra.
                intent.putExtra("SaveSellerQualificationRequest", mAuthRequest);
                startActivity(intent);

                break;
            case R.id.ll_address:
                // Confirm writes the province name followed directly by the city name. Cancel
                // keeps the previous text.
                mAddressDialog.showDialog(this, new OnDialogClickListener() {
                    @Override
                    public void onCancel(View v) {

                    }

                    @Override
                    public void onConfirm(View v) {
                        tvAddress.setText(mAddressDialog.getChooseProvinceName() + mAddressDialog.getChooseCityName());
                    }
                });
                break;
            case R.id.ll_job:
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("住院医师", "主治医师", "副主任医师", "主任医师")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // The index follows the order given to setOtherButtonTitles, so
                                // the labels here must stay in the same order.
                                switch (index) {
                                    case 0:
                                        tvJob.setText("住院医师");
                                        break;
                                    case 1:
                                        tvJob.setText("主治医师");
                                        break;
                                    case 2:
                                        tvJob.setText("副主任医师");
                                        break;
                                    case 3:
                                        tvJob.setText("主任医师");
                                        break;
                                }
                            }
                        }).show();
                break;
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
                                // Indices 0 and 1 match 男 and 女 in the button list. The next
                                // handler later compares this text with 男.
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
            case R.id.ll_hospital:
                // The request codes 2 and 1 are not read back. onActivityResult tells the two
                // choosers apart by result code instead.
                startActivityForResult(new Intent(this, AuthChooseHospitalActivity.class), 2);
                break;
            case R.id.ll_department:
                startActivityForResult(new Intent(this, AuthChooseDepartmentActivity.class), 1);
                break;
        }
    }

    private void getSellerAuth() {
        // Fetches any qualification already saved for the Doctor seller type. On failure, only the
        // error message is shown and the form keeps what was entered.
        ApiClient.getGetSellerAuth(SellerType.Doctor, new ResultCallback<GetSellerQualificationResponse>() {
            @Override
            public void onFailure(String errorMessage) {
                Utils.showToast(errorMessage);
            }

            @Override
            public void onSuccess(GetSellerQualificationResponse entity) {
                // Kept so that the next press can copy the certificate data into the request.
                mAuthResponse = entity;
                // A non-empty server name replaces and locks the name field, as the stored user
                // name does in initViewsAndEvents.
                if (!StringUtils.isEmpty(entity.getRealName())) {
                    etName.setText(StringUtils.noNull(entity.getRealName()));
                    etName.setEnabled(false);
                }
                if (entity.getGender() != null) {
                    tvSex.setText(StringUtils.noNull(entity.getGender().getMemo()));
                }
                if (entity.getProvince() != null) {
                    // Province and city are joined with no separator, matching the dialog's
                    // confirm text. Both are also pushed into the dialog so next sends them even
                    // if the user never opens it.
                    tvAddress.setText(StringUtils.noNull(entity.getProvince()) + StringUtils.noNull(entity.getCity()));
                    mAddressDialog.setmChooseCityName(entity.getCity());
                    mAddressDialog.setmChooseProvinceName(entity.getProvince());
                }
                // These three fields are set even when the server values are missing, so a
                // response arriving after the user has picked values overwrites those picks.
                tvDepartment.setText(StringUtils.noNull(entity.getDeptName()));
                tvHospital.setText(StringUtils.noNull(entity.getHospitalName()));
                tvJob.setText(StringUtils.noNull(entity.getJobTitle()));
            }
        });
    }
}
