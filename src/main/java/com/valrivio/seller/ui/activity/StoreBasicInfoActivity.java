/*
 * Lets a seller edit the store's basic profile (name, phone, WeChat, QQ, slogan, summary and logo)
 * and save it to the server. initViewsAndEvents copies the current values from the UserInfo
 * singleton into both the edit fields and a set of baseline strings. Each later text change calls
 * checkBtnEnabled, which compares the fields with those baselines to set isChange and enable the
 * save button. A logo picked from the camera or gallery is kept as a local path until save, when
 * uploadImage uploads it first and then calls sellerBasicSetting. On success the values are
 * written back into UserInfo and the screen closes.
 */
package com.valrivio.seller.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.ralrelia.common.utils.ViewUtils;
import com.ralrelia.common.views.ActionSheet;
import com.valrivio.seller.R;
import com.valrivio.seller.app.TransferRefresh;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.client.share.GetShareContentResponse;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.listener.OnUploadListener;
import com.valrivio.seller.logic.TakePhotoHelper;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.logic.store.StoreInfoQrCodeDialog;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.TakePhotoActivity;
import com.valrivio.seller.ui.views.image.CircleImageView;
import com.valrivio.seller.ui.views.image.ImageProxy;
import com.valrivio.seller.utils.DialogUtil;
import com.valrivio.seller.utils.Utils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.File;

/**
 * 基本设置
 */
public class StoreBasicInfoActivity extends TakePhotoActivity implements TakePhoto.TakeResultListener {
    /**
     * Only checkBtnEnabled writes this flag. finishActivity reads it to decide whether to ask
     * about saving before leaving.
     */
    private boolean isChange = false; //是否作出了修改，若修改则提示用户保存数据返回
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;   //店铺头像
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_weixin)
    EditText etWeixin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_QQ)
    EditText etQQ;
    @BindView(R.id.et_slogan)
    EditText etSlogan;
    @BindView(R.id.et_store_summary)
    EditText etStoreSummary;
    @BindView(R.id.bt_save)
    Button btSave;

    /**
     * Created at the end of initViewsAndEvents. The action sheet's button handler depends on it
     * being set by then.
     */
    private TakePhotoHelper takePhotoHelper;
    /**
     * Built on the first successful QR fetch and reused for later ones.
     */
    private StoreInfoQrCodeDialog mStoreInfoQrCodeDialog;

    //下面是服务器上的原值，如果不一样，则更新按钮启用，在可以执行更新操作
    private String logoUrl;
    /**
     * uploadImage overwrites these with the trimmed field text before it validates anything, so
     * they hold the edited values even when validation then stops the save.
     */
    private String memo;
    private String slogan;
    private String storeName;
    private String telephone;
    private String qq;
    private String weixin;

    /**
     * Set by takeSuccess and cleared only after a successful upload. While it is non-null, saving
     * uploads this file before the settings are sent.
     */
    private String takeImagePath; //拍照后图片的临时路径

    /**
     * 检测是否改变了，来激活更新按钮
     */
    private void checkBtnEnabled() {
        String s_tel = etPhone.getText().toString();
        String s_wx = etWeixin.getText().toString();
        String s_qq = etQQ.getText().toString();
        String s_summary = etStoreSummary.getText().toString();
        String s_slogan = etSlogan.getText().toString();
        String s_storeName = etStoreName.getText().toString();

        // Untrimmed field text is compared with the baselines, and a null baseline never equals
        // the text. For example, a stored qq of "123" and a field holding "123 " count as a
        // change. A null logoUrl, which takeSuccess sets, also forces the changed state even when
        // all the text matches.
        if (s_tel.equals(telephone) && s_wx.equals(weixin) && s_qq.equals(qq) && s_summary.equals(memo) && s_slogan.equals(slogan) && s_storeName.equals(storeName) && logoUrl != null) {
            isChange = false;
            btSave.setEnabled(false);
        } else {
            isChange = true;
            btSave.setEnabled(true);
        }
    }

    /**
     * 设置编辑框输入变化监听
     */
    private class TextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Guard so that a null Editable does not trigger a recheck.
            if (s == null) {
                return;
            }
            checkBtnEnabled();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of the back key is handled here. Returning true consumes it,
        // so the unsaved-changes prompt runs instead of a direct close.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            finishActivity();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 点击返回按钮事件
     */
    private void finishActivity() {
        if (isChange) {
            // Confirming runs uploadImage, which closes the screen only after a successful save.
            // If validation or the network fails, the user stays on this screen.
            DialogUtil.showDialog(this, "操作提示", "是否保存修改？", "不保存", "保存", new OnDialogClickListener() {
                @Override
                public void onConfirm(View view) {
                    //保存并退出
                    uploadImage();
                }

                @Override
                public void onCancel(View view) {
                    //不保存直接退出
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected OnMenuClickListener getMenuClick() {
        return new OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                // Request code 1 links this request to the first case in
                // onRequestPermissionsResult, which opens the QR dialog once permission is
                // granted.
                if (ContextCompat.checkSelfPermission(StoreBasicInfoActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(StoreBasicInfoActivity.this, new String[]
                                    {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                    return;
                }
                showQrCodeDialog();
            }
        };
    }

    @OnClick({R.id.iv_avatar, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Request code 2 matches the second case in onRequestPermissionsResult, which
                // shows the picture source sheet once the camera is allowed.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 2);
                    return;
                }
                showActionSheet();
                break;
            case R.id.bt_save:
                uploadImage();
                break;
        }
    }

    /**
     * 图片上传
     */
    private void uploadImage() {
        // Store name, phone, slogan and summary are required, but WeChat and QQ may be empty. The
        // first empty required field shows a toast and stops the save before any network call.
        telephone = etPhone.getText().toString().trim();
        weixin = etWeixin.getText().toString().trim();
        qq = etQQ.getText().toString().trim();
        memo = etStoreSummary.getText().toString().trim();
        slogan = etSlogan.getText().toString().trim();
        storeName = etStoreName.getText().toString().trim();
        if (TextUtils.isEmpty(storeName)) {
            ToastUtils.show(this, "请输入店名!");
            return;
        }
        if (TextUtils.isEmpty(telephone)) {
            ToastUtils.show(this, "请输入联系方式!");
            return;
        }
        if (TextUtils.isEmpty(slogan)) {
            ToastUtils.show(this, "请输入店铺标语!");
            return;
        }
        if (TextUtils.isEmpty(memo)) {
            ToastUtils.show(this, "请输入店铺介绍!");
            return;
        }
        // The wait dialog is dismissed by the upload failure callback or by either
        // sellerBasicSetting callback.
        showWaitDialog();
        if (takeImagePath == null) {
            sellerBasicSetting();
        } else {
            final File file = new File(takeImagePath);
            // On success the returned URL replaces logoUrl, and the path is cleared so that a
            // retry after a failed settings call does not upload the file again. The local file is
            // deleted after the settings request is started.
            UIHelper.uploadImage(this, file, "logo", new OnUploadListener() {
                @Override
                public void onSuccess(String imgUrl) {
                    logoUrl = imgUrl;
                    takeImagePath = null;
                    sellerBasicSetting();
                    file.delete();
                }

                @Override
                public void onFail() {
                    dismissWaitDialog();
                    Utils.showToast("对不起，上传失败!");
                }
            });
        }
    }

    /**
     * 保存基本设置
     */
    private void sellerBasicSetting() {
        // Sends the baseline values that uploadImage just refreshed, together with the real name
        // held in UserInfo.
        ApiClient.sellerBasicSetting(logoUrl, memo, UserInfo.getInstance().getRealName(), slogan, storeName, telephone, qq,
                weixin, new ResultCallback<ResponseMessage>() {
                    @Override
                    public void onSuccess(ResponseMessage responseMessage) {
                        dismissWaitDialog();
                        // The first save of a store that is not yet complete opens MainActivity
                        // and marks the seller info as complete. Later saves skip this and only
                        // close the screen.
                        if (UserInfo.getInstance().getHasSellerInfoIntegrity() != Bool.TRUE) {
                            // 返回到首页
                            startActivity(MainActivity.class);
                            UserInfo.getInstance().setHasSellerInfoIntegrity(Bool.TRUE);
                        }
                        // Keeps the shared UserInfo in step with what the server accepted, so
                        // reopening this screen shows the saved values.
                        UserInfo.getInstance().setLogoUrl(logoUrl);
                        UserInfo.getInstance().setMemo(memo);
                        UserInfo.getInstance().setSlogan(slogan);
                        UserInfo.getInstance().setStoreName(storeName);
                        UserInfo.getInstance().setTelephone(telephone);
                        UserInfo.getInstance().setQq(qq);
                        UserInfo.getInstance().setWeixin(weixin);
                        // Sets the mine-refresh flag in the shared TransferRefresh instance before
                        // this screen finishes.
                        TransferRefresh.getInstance().setMineRefresh(true);
                        finish();
                    }

                    @Override
                    public void onFailure(String errString) {
                        dismissWaitDialog();
                        Utils.showToast(errString);
                    }
                });
    }

    /**
     * 显示选择框
     */
    private void showActionSheet() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Forces a 1:1 crop and compresses to at most 50 * 1024 = 51200 in size
                        // and 500 in pixels. Index 0 is the first extra button, the camera; any
                        // other index opens the gallery.
                        CropOptions.Builder builder = new CropOptions.Builder();
                        builder.setAspectX(1).setAspectY(1);
                        CropOptions cropOptions = builder.build();
                        CompressConfig.Builder builder1 = new CompressConfig.Builder();
                        builder1.setMaxSize(50 * 1024).setMaxPixel(500);

                        CompressConfig compressConfig = builder1.build();
                        takePhotoHelper.configCompress(compressConfig);

                        takePhotoHelper.configCrop(cropOptions);
                        if (index == 0) { //拍照
                            takePhotoHelper.onPickFromCapture(getTakePhoto());
                        } else { //相册
                            takePhotoHelper.onPickFromGallery(getTakePhoto());
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }
                })
                .show();
    }

    /**
     * 展示二维码图片
     */
    private void showQrCodeDialog() {
        showWaitDialog();
        // Requests the WeChat QR share content for the current seller's store, passing null for
        // the two middle arguments.
        ApiClient.getShareContent(ShareType.WechatQrcode, null, null, UserInfo.getInstance().getSellerStoreId(), new ResultCallback<GetShareContentResponse>() {
            @Override
            public void onSuccess(GetShareContentResponse response) {
                dismissWaitDialog();
                // Skips showing the dialog if the activity started finishing while the request was
                // running.
                if (!mContext.isFinishing()) {
                    if (mStoreInfoQrCodeDialog == null) {
                        mStoreInfoQrCodeDialog = new StoreInfoQrCodeDialog(mContext);
                    }
                    mStoreInfoQrCodeDialog.showDialog(response.getShareUrl());
                }
            }

            @Override
            public void onFailure(String errString) {
                dismissWaitDialog();
                Utils.showToast(errString);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_store_basic_info;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return "基本设置";
    }

    @Override
    protected int getMenu() {
        return 2131231191;
    }

    @Override
    protected void initViewsAndEvents() {
        // These reads set the baselines that checkBtnEnabled compares against.
        logoUrl = UserInfo.getInstance().getLogoUrl();
        memo = UserInfo.getInstance().getMemo();
        slogan = UserInfo.getInstance().getSlogan();
        storeName = UserInfo.getInstance().getStoreName();
        telephone = UserInfo.getInstance().getTelephone();
        qq = UserInfo.getInstance().getQq();
        weixin = UserInfo.getInstance().getWeixin();

        // An empty phone falls back to the login name. That value becomes the baseline and, when a
        // store name exists, the text shown in the field.
        if (StringUtils.isEmpty(telephone)) {
            telephone = UserInfo.getInstance().getLoginName();
        }

        // Fields are filled only when a store name is already set. For a new store the fields keep
        // their layout contents while the baselines still hold the UserInfo values.
        if (!StringUtils.isEmpty(storeName)) {
            etSlogan.setText(StringUtils.noNull(slogan));
            etStoreName.setText(StringUtils.noNull(storeName));
            etStoreSummary.setText(StringUtils.noNull(memo));
            etPhone.setText(StringUtils.noNull(telephone));
            etQQ.setText(StringUtils.noNull(qq));
            etWeixin.setText(StringUtils.noNull(weixin));
        }
        // Listeners are attached after the setText calls, so filling the fields does not count as
        // an edit.
        etPhone.addTextChangedListener(new TextChangedListener());
        etQQ.addTextChangedListener(new TextChangedListener());
        etWeixin.addTextChangedListener(new TextChangedListener());
        etSlogan.addTextChangedListener(new TextChangedListener());
        etStoreName.addTextChangedListener(new TextChangedListener());
        etStoreSummary.addTextChangedListener(new TextChangedListener());

        ImageProxy.getInstance().loadOnceOriginal(this, ivAvatar, logoUrl, R.mipmap.ic_camera_shadow);
        // The save button starts disabled and is enabled only through checkBtnEnabled.
        btSave.setEnabled(false);
        ViewUtils.setEditTextToRight(etStoreName);
        takePhotoHelper = new TakePhotoHelper();
    }

    @Override
    protected void setOnClickBack() {
        finishActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Codes 1 and 2 are the ones passed to requestPermissions for storage and the camera; any
        // other code goes to the superclass.
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showQrCodeDialog();
                } else {
                    Utils.showToast("请检查存储权限设置");
                }
                return;
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showActionSheet();
                } else {
                    Utils.showToast("无法打开相机，请检查权限设置");
                }
                return;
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
        // The picked image's local path becomes the pending logo and is previewed at once.
        // Clearing logoUrl makes checkBtnEnabled report a change, so the save button is enabled.
        takeImagePath = result.getImage().getPath();
        ImageProxy.getInstance().loadLocal(this, ivAvatar, takeImagePath, R.mipmap.ic_store_placeholder);
        logoUrl = null;
        checkBtnEnabled();
    }
}
