/*
 * Receives the SaveSellerQualificationRequest built by AuthDoctorActivity, collects the practising
 * certificate, qualification certificate and ID numbers plus a licence photo, and submits the
 * request to the server. A photo taken or picked through the base class's TakePhoto flow arrives
 * in takeSuccess as a local path. On submit, a new local photo is uploaded first and its returned
 * URL is put in the request before saving, while an existing URL is saved directly. Camera
 * permission is asked for from the sample dialog, and once granted it leads to the
 * capture-or-gallery sheet. A successful save marks the user's status as processing, closes the
 * earlier authentication screens, sets refresh flags and finishes.
 */
package com.valrivio.seller.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import me.drakeet.materialdialog.MaterialDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.views.ActionSheet;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.SellerAuthStatus;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.auth.SaveSellerQualificationRequest;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.listener.OnUploadListener;
import com.valrivio.seller.logic.TakePhotoHelper;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.TakePhotoActivity;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.Utils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;

/**
 * 医生执照
 */
public class AuthDoctorLicenseActivity extends TakePhotoActivity implements View.OnClickListener, TakePhoto.TakeResultListener {
    @BindView(R.id.et_practice)
    EditText etPractice;
    @BindView(R.id.et_licensed)
    EditText etLicensed;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.iv_license)
    ImageView ivLicense;

    /**
     * Read from the intent. Submit writes the three numbers and the photo URL into this same
     * object before sending it.
     */
    private SaveSellerQualificationRequest mAuthRequest;
    /**
     * Local path of a newly taken or picked photo that has not been uploaded. While it is
     * non-null, submit uploads before saving, and a successful upload clears it.
     */
    private String takeImagePath;
    /**
     * URL of a licence photo already on the server, taken from the request or from a finished
     * upload. takeSuccess clears it so that a new local photo wins.
     */
    private String mLicenseImgUrl;
    private TakePhotoHelper takePhotoHelper;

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
        return "医生执照";
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_doctor_license;
    }

    @Override
    protected void initViewsAndEvents() {
        // The key must match the one AuthDoctorActivity uses with putExtra.
        mAuthRequest = (SaveSellerQualificationRequest) getIntent().getSerializableExtra(
                "SaveSellerQualificationRequest");
        if (mAuthRequest != null) {
            etPractice.setText(StringUtils.noNull(mAuthRequest.getPractingCertNo()));
            etLicensed.setText(StringUtils.noNull(mAuthRequest.getQualCertNo()));
            etIdentity.setText(StringUtils.noNull(mAuthRequest.getIdCardNo()));
            mLicenseImgUrl = mAuthRequest.getPractingCertPhoto();
            // An existing server photo is shown at once. With no URL, the image view keeps what
            // the layout gives it.
            if (!StringUtils.isEmpty(mLicenseImgUrl)) {
                ImageProxy.getInstance().loadListOriginal(this, ivLicense, mLicenseImgUrl, 2131230814);
            }
        }

        takePhotoHelper = new TakePhotoHelper();
    }

    @Override
    @OnClick({R.id.iv_demo, 2131296327})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_demo:
                showDemoDialog();
                break;
            // The other id bound in @OnClick submits the form.
            case 2131296327:
                String practingCertNo = etPractice.getText().toString().trim();
                String qualCertNo = etLicensed.getText().toString().trim();
                String idCardNo = etIdentity.getText().toString().trim();

                // The three numbers are optional as a group. All empty passes, but once any one is
                // filled all three are required. For example, entering only a practising number
                // first prompts for the qualification number.
                if (!StringUtils.isEmpty(practingCertNo) ||
                        !StringUtils.isEmpty(qualCertNo) ||
                        !StringUtils.isEmpty(idCardNo)) {
                    if (StringUtils.isEmpty(practingCertNo)) {
                        Utils.showToast("请输入执业证编码");
                        return;
                    }
                    if (StringUtils.isEmpty(qualCertNo)) {
                        Utils.showToast("请输入资格证编码");
                        return;
                    }
                    if (StringUtils.isEmpty(idCardNo)) {
                        Utils.showToast("请输入身份证号码");
                        return;
                    }
                }

                // The numbers are written even when empty, so an all-empty form replaces any
                // numbers copied from the server.
                mAuthRequest.setPractingCertNo(practingCertNo);
                mAuthRequest.setQualCertNo(qualCertNo);
                mAuthRequest.setIdCardNo(idCardNo);

                // A new local photo takes precedence: it is uploaded and then saved. Without one,
                // a non-null server URL is saved directly. With neither, submit stops with a
                // prompt, so a photo is the one item this screen always demands.
                if (takeImagePath == null) {
                    if (mLicenseImgUrl == null) {
                        Utils.showToast("请上传您的执业证书");
                        return;
                    } else {
                        saveSellerAuth(mAuthRequest);
                    }
                } else {
                    uploadImage();
                }
                break;
        }
    }

    private void showDemoDialog() {
        final MaterialDialog materialDialog = new MaterialDialog(this);

        materialDialog.setContentView(2131427387);
        materialDialog.setTitle("医师执业证书样图");
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.setPositiveButton("上传照片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                // Camera permission is checked before the sheet opens. If it is missing, the
                // request uses code 1, and onRequestPermissionsResult shows the sheet only if it
                // is granted. The gallery choice sits behind the same check.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext,
                            new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    showActionSheet();
                }
            }
        });
        materialDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }

    private void showActionSheet() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 captures a new photo, and any other index picks one from the
                        // gallery.
                        if (index == 0) {
                            takePhotoHelper.onPickFromCapture(getTakePhoto());
                        } else {
                            takePhotoHelper.onPickFromGallery(getTakePhoto());
                        }
                    }
                }).show();
    }

    private void uploadImage() {
        // An empty path returns at once, before the wait dialog appears or any save starts.
        if (StringUtils.isEmpty(takeImagePath)) {
            return;
        }
        // The wait dialog stays up through both the upload and the save. The upload failure and
        // both save outcomes dismiss it.
        showWaitDialog();
        final File imageFile = new File(takeImagePath);
        UIHelper.uploadImage(this, imageFile, "sellerAuth", new OnUploadListener() {
            @Override
            public void onFail() {
                dismissWaitDialog();
                Utils.showToast("上传失败，请重新选择照片后重试！");
            }

            @Override
            public void onSuccess(String photoUrl) {
                mLicenseImgUrl = photoUrl;
                // Clearing the local path before saving means a retry after a failed save goes
                // straight to saveSellerAuth with the new URL instead of uploading again.
                takeImagePath = null;
                mAuthRequest.setPractingCertPhoto(mLicenseImgUrl);
                saveSellerAuth(mAuthRequest);
                // The local file is deleted once the save has been started, not after it finishes,
                // since the request carries only the URL.
                imageFile.delete();
            }
        });
    }

    private void saveSellerAuth(final SaveSellerQualificationRequest request) {
        ApiClient.getSaveSellerAuth(request, new ResultCallback<ResponseMessage>() {
            @Override
            public void onFailure(String errorMessage) {
                dismissWaitDialog();
                Utils.showToast(errorMessage);
            }

            @Override
            public void onSuccess(ResponseMessage entity) {
                dismissWaitDialog();
                // The real name is stored locally only after the server accepts the request. This
                // locks the name field on the next visit to AuthDoctorActivity.
                UserInfo.getInstance().setRealName(request.getRealName());
                commitAuthComplete();
            }
        });
    }

    /**
     * Closes AuthDoctorActivity and AuthChooseIdentityActivity through the activity manager so
     * that finishing this screen does not return to them. It then sets the refresh flags and asks
     * for a user info refresh.
     */
    private void commitAuthComplete() {
        Utils.showToast("提交成功，请耐心等待审核", 5000);
        UserInfo.getInstance().setSellerAuthStatus(SellerAuthStatus.Processing);
        ActivityManager.getAppManager().finishActivity(AuthDoctorActivity.class);
        ActivityManager.getAppManager().finishActivity(AuthChooseIdentityActivity.class);
        TransferRefresh.getInstance().setNeedRefresh(true);
        TransferRefresh.getInstance().setNeedRefreshUserInfo(true);
        UIHelper.refreshUserInfo(null);

        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1, the camera request from the sample dialog, is handled here. An empty result
        // array counts as denied.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showActionSheet();
                } else {
                    Utils.showToast("无法打开相机，请检查权限设置");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * These take callbacks only pass through to the base class. takeSuccess adds the local photo
     * handling.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Dropping the old URL makes the next submit upload this photo. takeImagePath now holds
        // the file's original path.
        mLicenseImgUrl = null;
        takeImagePath = result.getImage().getOriginalPath();
        ImageProxy.getInstance().loadLocal(this, ivLicense, takeImagePath, 2131230813);
    }
}
