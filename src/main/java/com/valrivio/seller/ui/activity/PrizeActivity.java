/*
 * Runs the invitation screen, where two tappable views each start a server fetch of share content
 * through ApiClient.getShareContent. The QR path first checks the write-external-storage
 * permission. If the permission is missing, it asks for it with request code 1 and continues in
 * onRequestPermissionsResult, which either shows the dialog or closes the screen. The invite path
 * hands the response to the umengShare helper, which is created in initViewsAndEvents and cleared
 * in onDestroy. Each fetch shows a wait dialog before the call and dismisses it in both the
 * success and the failure callback.
 */
package com.valrivio.seller.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.OnClick;

import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.share.GetShareContentResponse;
import com.valrivio.seller.listener.OnMenuClickListener;
import com.valrivio.seller.logic.store.StoreInfoQrCodeDialog;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.valrivio.seller.ui.base.BaseActivity;
import com.valrivio.seller.ui.views.umengshare.UmengShare;
import com.valrivio.seller.utils.Utils;
import com.umeng.socialize.UMShareAPI;

/**
 * 邀请有奖
 */
public class PrizeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 友盟分享
     */
    private UmengShare umengShare = null;
    /**
     * Created on the first successful QR fetch and reused on later taps, so the activity holds at
     * most one dialog instance.
     */
    private StoreInfoQrCodeDialog mStoreInfoQrCodeDialog;

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prize;
    }

    @Override
    protected void initViewsAndEvents() {
        // Created here so that the invite callback and onDestroy have a helper to work with.
        umengShare = new UmengShare(this);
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
    protected String getTitleName() {
        return "邀请有奖";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share SDK, so it receives the results of
        // activities it launched from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both views route here, and the view id decides which flow runs.
     */
    @OnClick({R.id.qrCodeView, R.id.inviteView})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qrCodeView:
                // The permission is checked on every tap, and request code 1 ties the user's
                // answer back to onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    // Returns without fetching; showQrCodeDialog runs later only if the user
                    // grants the permission.
                    return;
                }
                showQrCodeDialog();
                break;
            case R.id.inviteView:
                showWaitDialog();
                // The invite content is requested without a store id, unlike the QR fetch, which
                // passes the seller store id as its fourth argument.
                ApiClient.getShareContent(ShareType.InviteSeller, null, null, null, new ResultCallback<GetShareContentResponse>() {
                    @Override
                    public void onFailure(String msg) {
                        dismissWaitDialog();
                        Utils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(GetShareContentResponse result) {
                        dismissWaitDialog();
                        // The same share URL feeds both the shared content and the QR code that
                        // the helper shows.
                        umengShare.shareContent(result.getContent(), result.getTheme(), result.getImgUrl(), result.getShareUrl());
                        umengShare.showQrCode(result.getShareUrl(), "扫一扫，邀请好友成为医生/医药顾问", "邀请医生");
                    }
                });
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 1, the storage request made in onClick, is handled here; every other code goes
        // to the superclass.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showQrCodeDialog();
            } else {
                Utils.showToast("请检查存储权限设置");
                // A denial closes the whole screen, not just the QR flow.
                finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showQrCodeDialog() {
        showWaitDialog();
        // Asks for WechatQrcode content for the current seller store; the share URL in the
        // response becomes the dialog's QR payload.
        ApiClient.getShareContent(ShareType.WechatQrcode, null, null, UserInfo.getInstance().getSellerStoreId(), new ResultCallback<GetShareContentResponse>() {
            @Override
            public void onFailure(String msg) {
                dismissWaitDialog();
                Utils.showToast(msg);
            }

            @Override
            public void onSuccess(GetShareContentResponse result) {
                dismissWaitDialog();
                // The response can arrive after the activity has begun finishing, and in that case
                // no dialog is shown.
                if (!mContext.isFinishing()) {
                    if (mStoreInfoQrCodeDialog == null) {
                        mStoreInfoQrCodeDialog = new StoreInfoQrCodeDialog(mContext);
                    }
                    mStoreInfoQrCodeDialog.showDialog(result.getShareUrl());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (umengShare != null) {
            // Clears the helper's cache before the base class tears the activity down.
            umengShare.clearCache();
        }
        super.onDestroy();
    }
}
