/*
 * Lets the user attach a work-certificate photo and an ID-card photo, each taken with the camera
 * or picked from the gallery, and submit them with a qualification request received through the
 * intent. Each photo slot is held by two fields: a remote URL, prefilled from the request or set
 * after upload, and a local path, set by takeSuccess, which also clears the URL. mUploadType is
 * set by the button pressed, before any permission prompt or action sheet, and decides which slot
 * takeSuccess fills. Submitting chains the two uploads, work photo first, then sends the request
 * through ApiClient. On success it marks the seller's status as Processing, raises the refresh
 * flags and closes the earlier screens of the flow.
 */
package com.valrivio.seller.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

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
import com.jph.takephoto.model.TakeResult;

import d.a.a.DialogBuilder;

import java.io.File;

/**
 * @Description: 专家资质认证
 */
public class AuthExpertLicenseActivity extends TakePhotoActivity implements TakePhoto.TakeResultListener {

    /**
     * Shows the work-certificate photo: the remote image from the intent's request at start, then
     * the local preview after each pick.
     */
    @BindView(R.id.ivWorkCertificate)
    ImageView ivWorkCertificate;

    @BindView(R.id.ivIdCard)
    ImageView ivIdCard;

    /**
     * 上传工作证照片
     */
    private final int UPLOAD_WORK = 0;
    /**
     * 上传身份证照片
     */
    private final int UPLOAD_ID_CARD = 1;
    /**
     * 拍照类型
     */
    private int mUploadType;

    /**
     * Request passed in under the "SaveSellerQualificationRequest" extra; it supplies the starting
     * photo URLs and is the object finally sent, with both photo URLs written back into it.
     */
    private SaveSellerQualificationRequest mAuthRequest;
    /**
     * 拍照对象
     */
    private TakePhotoHelper takePhotoHelper;
    /**
     * 工作证拍照本地路径
     */
    private String takeWorkImagePath;
    /**
     * 身份证拍照本地路径
     */
    private String takeIdCardImagePath;
    /*工作证照片地址*/
    private String mWorkPhotoUrl;
    /*身份证照片地址*/
    private String mIdCardPhotoUrl;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "医药顾问资质";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_expert_license;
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
        // When the extra is absent this is null, so both previews keep their layout defaults and
        // both URL fields stay null.
        mAuthRequest = (SaveSellerQualificationRequest) getIntent().getSerializableExtra("SaveSellerQualificationRequest");
        if (mAuthRequest != null) {
            mWorkPhotoUrl = mAuthRequest.getWorkCardPhoto();
            if (!StringUtils.isEmpty(mWorkPhotoUrl)) {
                ImageProxy.getInstance().loadListOriginal(this, ivWorkCertificate, mWorkPhotoUrl, R.drawable.icon_default_image);
            }
        }
        if (mAuthRequest != null) {
            mIdCardPhotoUrl = mAuthRequest.getIdCardPhoto();
            if (!StringUtils.isEmpty(mIdCardPhotoUrl)) {
                ImageProxy.getInstance().loadListOriginal(this, ivIdCard, mIdCardPhotoUrl, R.drawable.icon_default_image);
            }
        }
        // showActionSheet uses this helper to start camera capture or gallery picking.
        takePhotoHelper = new TakePhotoHelper();
    }

    @OnClick({R.id.btDemo, R.id.btUpload, R.id.btSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btDemo:
                // Set before the permission check so that, whichever path later leads to
                // takeSuccess, the picked image lands in the work-certificate slot.
                mUploadType = UPLOAD_WORK;
                // Storage permission is asked with request code 1; on a grant,
                // onRequestPermissionsResult opens the action sheet directly rather than the
                // sample dialog.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    return;
                }
                // With storage already granted, the work slot first shows the sample dialog, whose
                // own button checks camera permission before opening the picker.
                showDemoDialog();
                break;
            case R.id.btUpload:
                mUploadType = UPLOAD_ID_CARD;
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    return;
                }
                showActionSheet();
                break;
            case R.id.btSubmit:
                // A slot counts as filled when it has either a remote URL or a local path; for
                // example, a prefilled work URL plus a freshly picked ID-card path passes both
                // checks.
                if (mWorkPhotoUrl == null && takeWorkImagePath == null) {
                    Utils.showToast("请上传工作证件照");
                    return;
                }
                if (mIdCardPhotoUrl == null && takeIdCardImagePath == null) {
                    Utils.showToast("请上传身份证照");
                    return;
                }
                uploadImage();
                break;
        }
    }

    /**
     * 操作提交
     */
    private void uploadImage() {
        // The wait dialog covers both uploads; each failure branch below dismisses it before
        // showing its toast.
        showWaitDialog();
        // The uploads run one after another: the ID-card upload starts only from the work upload's
        // success callback, so a failed work upload never touches the ID card.
        uploadWorkImage(takeWorkImagePath, new OnUploadListener() {
            @Override
            public void onFail() {
                dismissWaitDialog();
                Utils.showToast("上传失败，请重新选择照片后重试！");
            }

            @Override
            public void onSuccess(String url) {
                uploadIdCardImage(takeIdCardImagePath, new OnUploadListener() {
                    @Override
                    public void onFail() {
                        dismissWaitDialog();
                        Utils.showToast("上传失败，请重新选择照片后重试！");
                    }

                    @Override
                    public void onSuccess(String url) {
                        dismissWaitDialog();
                        // By now each upload helper has stored its URL in its field, so these
                        // fields, not the callback argument, carry both final URLs.
                        mAuthRequest.setWorkCardPhoto(mWorkPhotoUrl);
                        mAuthRequest.setIdCardPhoto(mIdCardPhotoUrl);
                        saveSellerAuth(mAuthRequest);
                    }
                });
            }
        });

    }

    /**
     * 上传工作证件照片
     *
     * @param path     拍照后的本地路径
     * @param listener 上传图片成功后回掉
     */
    private void uploadWorkImage(String path, final OnUploadListener listener) {
        // A non-null URL means this photo is already on the server, either prefilled or uploaded
        // on an earlier attempt, so success is reported at once. After a failed submit, a retry
        // therefore skips the photos that already went up.
        if (mWorkPhotoUrl != null) {
            listener.onSuccess(mWorkPhotoUrl);
            return;
        }
        // Reached only when there is neither a URL nor a path; the submit check normally stops
        // this earlier, so this is a guard with its own toast.
        if (path == null) {
            Utils.showToast("请选择工作证件照片");
            listener.onFail();
            return;
        }
        final File file = new File(path);
        // The third argument is an upload category tag; the ID-card upload passes a different one.
        UIHelper.uploadImage(this, file, "sellerAuth", new OnUploadListener() {
            @Override
            public void onSuccess(String url) {
                // The URL is stored before the local file is deleted, so the URL becomes this
                // slot's only source. The path field still names the deleted file, but it is not
                // read while the URL is set.
                mWorkPhotoUrl = url;
                file.delete();
                listener.onSuccess(url);
            }

            @Override
            public void onFail() {
                listener.onFail();
            }
        });
    }

    /**
     * 上传身份证件照片
     *
     * @param path     拍照后的本地路径
     * @param listener 上传图片成功后回掉
     */
    private void uploadIdCardImage(String path, final OnUploadListener listener) {
        // Same short-circuit as the work photo: an existing URL counts as already uploaded.
        if (mIdCardPhotoUrl != null) {
            listener.onSuccess(mIdCardPhotoUrl);
            return;
        }
        if (path == null) {
            Utils.showToast("请选择身份证照片");
            listener.onFail();
            return;
        }
        final File file = new File(path);
        UIHelper.uploadImage(this, file, "sellerIDcard", new OnUploadListener() {
            @Override
            public void onSuccess(String url) {
                // Same order as the work upload: the URL is saved, the local file removed, then
                // the caller continues.
                mIdCardPhotoUrl = url;
                file.delete();
                listener.onSuccess(url);
            }

            @Override
            public void onFail() {
                listener.onFail();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 is used for both storage requests in onClick and for the camera request in
            // the sample dialog, so any grant here opens the picker; the slot was already fixed
            // through mUploadType.
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showActionSheet();
                } else {
                    // Any denial, including the empty result array of a cancelled prompt, ends
                    // here.
                    Utils.showToast("无法打开相机，请检查权限设置");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 拍照或从相册选择
     */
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
                        // Index 0 is the first button title, camera capture; every other index
                        // falls through to gallery picking.
                        if (index == 0) {
                            takePhotoHelper.onPickFromCapture(getTakePhoto());
                        } else {
                            takePhotoHelper.onPickFromGallery(getTakePhoto());
                        }
                    }
                }).show();
    }

    /**
     * 显示工作证件demo界面
     */
    private void showDemoDialog() {
        // Shows a sample work-badge layout before picking; only the positive button goes on to the
        // picker.
        final DialogBuilder dialog = new DialogBuilder(this);
        dialog.setCustomView(R.layout.partial_work_demo);
        dialog.setTitle("工作牌样图");
        dialog.setCancelable(true);
        dialog.setPositiveButton("上传照片", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // mContext is passed to requestPermissions, which needs an Activity; the result
                // comes back through onRequestPermissionsResult with code 1.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 1);
                    return;
                }
                showActionSheet();
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TakeResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TakeResult result) {
        // The base class handles the result first; the slot is then chosen by mUploadType.
        super.takeSuccess(result);
        switch (mUploadType) {
            case UPLOAD_WORK:/*工作证件*/
                // Clearing the URL makes the new local file the one uploaded on submit, replacing
                // any prefilled or earlier uploaded image. For example, a prefilled work URL
                // followed by a retake gives a null URL and a new path, so uploadWorkImage uploads
                // the new file.
                mWorkPhotoUrl = null;
                takeWorkImagePath = result.getImage().getOriginalPath();
                ImageProxy.getInstance().loadLocal(mContext, ivWorkCertificate, takeWorkImagePath,
                        R.drawable.icon_default_wide);
                break;
            case UPLOAD_ID_CARD:/*身份证*/
                mIdCardPhotoUrl = null;
                takeIdCardImagePath = result.getImage().getOriginalPath();
                ImageProxy.getInstance().loadLocal(mContext, ivIdCard, takeIdCardImagePath,
                        R.drawable.icon_default_wide);
                break;
        }
    }

    /**
     * 保存身份认证
     */
    private void saveSellerAuth(final SaveSellerQualificationRequest request) {
        // Called only after both photo URLs have been written into the request.
        ApiClient.getSaveSellerAuth(request, new ResultCallback<ResponseMessage>() {
            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                Utils.showToast(msg);
            }

            @Override
            public void onSuccess(ResponseMessage response) {
                dismissWaitDialog();
                // Copies the submitted real name into the shared UserInfo singleton.
                UserInfo.getInstance().setRealName(request.getRealName());
                commitAuthComplete();
            }
        });
    }

    /**
     * 提交认证完成
     */
    private void commitAuthComplete() {
        Utils.showToast("提交成功，请耐心等待审核", 5000);
        // Sets the status to Processing locally, without waiting for a refresh from the server.
        UserInfo.getInstance().setSellerAuthStatus(SellerAuthStatus.Processing);
        // Closes the earlier screens of the flow that are still on the stack, so finishing this
        // one does not return to them.
        ActivityManager.getAppManager().finishActivity(AuthChooseIdentityActivity.class);
        ActivityManager.getAppManager().finishActivity(AuthExpertActivity.class);
        // These flags are read elsewhere; AuthPersonalInfoActivity, for one, reloads its data in
        // onResume when the first flag is set.
        TransferRefresh.getInstance().setNeedRefresh(true);
        TransferRefresh.getInstance().setNeedRefreshUserInfo(true);
        UIHelper.refreshUserInfo(null);
        finish();
    }

}
