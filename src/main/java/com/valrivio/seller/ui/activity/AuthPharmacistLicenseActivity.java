/*
 * Lets the pharmacist attach a practicing-certificate photo and an ID-card photo to the request
 * received from AuthPharmacistActivity, then uploads any newly picked images and saves the
 * qualification. Each image is held either as a server URL in mWorkPhotoUrl or mIdCardPhotoUrl, or
 * as a local path from the photo picker; picking a new image clears that slot's URL so submit
 * uploads the file. mUploadType, set when a photo button is clicked, decides which slot
 * takeSuccess fills. On submit the certificate is uploaded first, then the ID card, and only after
 * both succeed is the request saved, the earlier auth screens closed and user info marked for
 * refresh.
 */
package com.valrivio.seller.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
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

public class AuthPharmacistLicenseActivity extends TakePhotoActivity implements TakePhoto.TakeResultListener {
    @BindView(2131296660)
    ImageView ivWorkCertificate;
    @BindView(2131296605)
    ImageView ivIdCard;
    private SaveSellerQualificationRequest mAuthRequest;
    /**
     * Server URL of the certificate image; while non-null no upload is needed for that slot.
     */
    private  String mWorkPhotoUrl;
    private  String mIdCardPhotoUrl;
    private TakePhotoHelper takePhotoHelper;
    /**
     * Local paths of freshly picked images; they stand in for the URLs until uploaded.
     */
    private String takeWorkImagePath, takeIdCardImagePath;      //照片路径


    private final int UPLOAD_WORK = 0;
    private final int UPLOAD_ID_CARD = 1;
    /**
     * Kept across the picker round trip so takeSuccess knows which slot the result belongs to.
     */
    private int mUploadType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_pharmacist_license;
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
        return "药师执照";
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // When the extra is missing, mAuthRequest stays null and no stored photos are shown.
        mAuthRequest = (SaveSellerQualificationRequest) getIntent().getSerializableExtra("SaveSellerQualificationRequest");
        if(mAuthRequest!=null){
            mWorkPhotoUrl = mAuthRequest.getPractingCertPhoto();
            // Stored photos are displayed from their URLs so the user can submit without picking
            // them again.
            if(!StringUtils.isEmpty(mWorkPhotoUrl)) ImageProxy.getInstance().loadListOriginal(this,ivWorkCertificate, mWorkPhotoUrl, 2131230813);
        }
        if(mAuthRequest!=null){
            mIdCardPhotoUrl = mAuthRequest.getIdCardPhoto();
            if(!StringUtils.isEmpty(mIdCardPhotoUrl)) ImageProxy.getInstance().loadListOriginal(this,ivIdCard, mIdCardPhotoUrl, 2131230813);
        }
        takePhotoHelper = new TakePhotoHelper();
    }


    @OnClick({2131296414, 2131296350, 2131296327})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296414:
                mUploadType = UPLOAD_WORK;
                // Storage permission is checked before either photo button proceeds; the
                // certificate path shows a sample dialog first, while the ID-card path goes
                // straight to the source sheet.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    showDemoDialog();
                }
                break;
            case 2131296350:
                mUploadType = UPLOAD_ID_CARD;
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    showActionSheet();
                }
                break;

            case 2131296327:
                // A slot counts as filled by either a stored URL or a picked local path; the
                // certificate is checked before the ID card, so at most one toast is shown.
                if (mWorkPhotoUrl == null && takeWorkImagePath == null) {
                    Utils.showToast("请上传药师证照片");
                    return;
                } else if (mIdCardPhotoUrl == null && takeIdCardImagePath == null) {
                    Utils.showToast("请上传身份证照");
                    return;
                }
               uploadImage();
                break;
        }
    }

    /**
     * The uploads are chained: the ID-card upload starts only inside the certificate's success
     * callback, so a certificate failure ends the whole submit. The wait dialog stays up across
     * both uploads and is dismissed on either failure or before the save request is sent.
     */
    private void uploadImage() {
        showWaitDialog();
        uploadWorkImage(takeWorkImagePath, new OnUploadListener() {
            @Override
            public void onSuccess(String filePath) {
                uploadIdCardImage(takeIdCardImagePath, new OnUploadListener() {
                    @Override
                    public void onSuccess(String filePath) {
                        dismissWaitDialog();
                        // Both fields now hold server URLs, either the stored ones or those
                        // written by the upload callbacks.
                        mAuthRequest.setPractingCertPhoto(mWorkPhotoUrl);
                        mAuthRequest.setIdCardPhoto(mIdCardPhotoUrl);
                        saveSellerAuth(mAuthRequest);
                    }

                    @Override
                    public void onFail() {
                       dismissWaitDialog();
                        Utils.showToast("上传失败，请重新选择照片后重试！");
                    }
                });
            }

            @Override
            public void onFail() {
                dismissWaitDialog();
                Utils.showToast("上传失败，请重新选择照片后重试！");
            }
        });
    }

    private void saveSellerAuth(final SaveSellerQualificationRequest request) {
        ApiClient.getSaveSellerAuth(request, new ResultCallback<ResponseMessage>() {
            @Override
            public void onFailure(String message) {
                dismissWaitDialog();
                Utils.showToast(message);
            }

            @Override
            public void onSuccess(ResponseMessage responseMessage) {
                dismissWaitDialog();
                // The submitted real name is cached locally, which makes AuthPharmacistActivity
                // lock its name field on a later visit.
                UserInfo.getInstance().setRealName(request.getRealName());
                commitAuthComplete();
            }
        });
    }

    private void commitAuthComplete(){
        Utils.showToast("提交成功，请耐心等待审核", 5000);
        // Status is set to Processing locally right after the save, without waiting for the
        // refreshed user info.
        UserInfo.getInstance().setSellerAuthStatus(SellerAuthStatus.Processing);//审核中
        // The form and identity-choice screens are finished together with this one, so none of
        // them is left open through ActivityManager.
        ActivityManager.getAppManager().finishActivity(AuthPharmacistActivity.class);
        ActivityManager.getAppManager().finishActivity(AuthChooseIdentityActivity.class);
        // These flags are left set on TransferRefresh so other screens reload their data and the
        // user info.
        TransferRefresh.getInstance().setNeedRefresh(true);
        TransferRefresh.getInstance().setNeedRefreshUserInfo(true);
        UIHelper.refreshUserInfo(null);
        finish();
    }

    private void showActionSheet() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet,
                                  boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Index 0 is the first title, "拍照", which captures with the camera; any other
                // index picks from the gallery.
                if (index == 0) {
                    takePhotoHelper.onPickFromCapture(getTakePhoto());
                } else
                    takePhotoHelper.onPickFromGallery(getTakePhoto());

            }
        }).show();
    }

    /**
     * 样图弹窗
     */
    private void showDemoDialog() {
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setContentView(R.layout.dialog_pharmacist);
        materialDialog.setTitle("药师证样图");
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.setPositiveButton("上传照片", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                // Camera permission is requested only from this dialog, which only the certificate
                // path reaches.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is shared by the storage and camera requests, so granting either one
        // opens the photo source sheet, and a denial of either shows the camera message.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showActionSheet();
                } else {
                    Utils.showToast("无法打开相机，请检查权限设置");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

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
        // Clearing the chosen slot's URL makes the next submit upload the new local file instead
        // of reusing the stored image.
        switch (mUploadType) {
            case UPLOAD_WORK:
                mWorkPhotoUrl = null;
                takeWorkImagePath = result.getImage().getOriginalPath();
                ImageProxy.getInstance().loadLocal(mContext, ivWorkCertificate, takeWorkImagePath, 2131230940);
                break;
            case UPLOAD_ID_CARD:
                mIdCardPhotoUrl = null;
                takeIdCardImagePath = result.getImage().getOriginalPath();
                ImageProxy.getInstance().loadLocal(mContext, ivIdCard, takeIdCardImagePath, 2131230940);
                break;
        }
    }
    private void uploadIdCardImage(final String idCardPath, final OnUploadListener listener){
        // A stored URL skips the upload and is passed straight to the listener; with neither a URL
        // nor a path, a toast is shown and the listener gets onFail.
        if (mIdCardPhotoUrl != null) {
            listener.onSuccess(mIdCardPhotoUrl);
        } else if (idCardPath == null) {
            Utils.showToast("请选择身份证照片");
            listener.onFail();
            return;
        } else {
            final File file = new File(idCardPath);
            UIHelper.uploadImage(this, file, "sellerIDcard",
                    new OnUploadListener() {
                        @Override
                        public void onSuccess(String filePath) {
                            // The returned URL is kept, so a retry after a later failure does not
                            // upload this image again; the local file is deleted once it has been
                            // uploaded.
                            mIdCardPhotoUrl = filePath;
                            file.delete();
                            listener.onSuccess(filePath);
                        }

                        @Override
                        public void onFail() {
                            listener.onFail();
                        }
                    });
        }
    }
    private  void  uploadWorkImage(final String workPath, final OnUploadListener listener){
        // Follows the same three cases as uploadIdCardImage, but uploads under the "sellerAuth"
        // label instead of "sellerIDcard".
        if (mWorkPhotoUrl != null) {
            listener.onSuccess(mWorkPhotoUrl);
        } else if (workPath == null) {
            Utils.showToast("请选择药师证照片");
            listener.onFail();
            return;
        } else {
            final File file = new File(workPath);
            UIHelper.uploadImage(this, file, "sellerAuth",
                    new OnUploadListener() {
                        @Override
                        public void onSuccess(String filePath) {
                            mWorkPhotoUrl = filePath;
                            file.delete();
                            listener.onSuccess(filePath);
                        }

                        @Override
                        public void onFail() {
                            listener.onFail();
                        }
                    });
        }
    }
}
