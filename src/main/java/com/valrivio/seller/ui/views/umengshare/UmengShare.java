/*
 * Runs a share dialog that opens at the bottom of the screen. shareContent checks the seller's
 * auth status, stores the content in UmengShareConfig and shows the dialog. A platform button
 * calls UmengShareConfig.startShare and closes the dialog, and shareListener later posts the
 * result through Tasks.post to close the dialog and show a toast. showDialog binds the QR code
 * views and wires the buttons to onClick, so showQrCode and saveImage only work after it has run.
 * saveImage draws the QR panel into a bitmap and writes it on a background task.
 */
package com.valrivio.seller.ui.views.umengshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrelia.common.R;
import com.ralrelia.common.tasks.BackgroundWork;
import com.ralrelia.common.tasks.Completion;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.ImageUtils;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.SystemUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.SellerAuthStatus;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.listener.OnClickPatientListener;
import com.valrivio.seller.ui.activity.PrizeActivity;
import com.valrivio.seller.utils.QrCodeUtils;
import com.valrivio.seller.utils.Utils;
import com.google.zxing.WriterException;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

public class UmengShare implements View.OnClickListener {
    /**
     * Created once in the constructor and reused; showDialog sets its content view again on every
     * show.
     */
    private AlertDialog dlg;
    /**
     * The QR code views stay null until showDialog binds them from the dialog's layout.
     */
    private RelativeLayout rlQrCode;
    private ImageView ivQrCode;
    private TextView tvQrCodeExplain, tvQrCodeName;
    private UmengShareConfig umShareConfig;
    /**
     * Last target URL passed to shareContent; the copy-link button copies it, and the File
     * overload of shareContent reuses it.
     */
    private String mTargetUrl;
    private Activity mContext;
    /**
     * When set, the 2131296368 button calls this listener instead of starting an email share, and
     * showDialog changes that button's icon and label.
     */
    private OnClickPatientListener onClickPatientListener;
    private ImageView ivPatient;
    private TextView tvPatient;
    /**
     * Stored by showQrCode and used by saveImage as the saved file's base name.
     */
    private String medicineName;

    public UmengShare(Activity context) {
        this.mContext = context;
        // Java runs field initializers before the constructor body, so shareListener is already
        // non-null when the config receives it.
        umShareConfig = new UmengShareConfig(context, shareListener);
        dlg = new AlertDialog.Builder(context).create();
        dlg.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        dlg.setCancelable(true);// 设置当单击手机Back按钮时关闭Dialog;
    }


    /**
     * The config uses this listener for every share it starts. onError and onResult go through
     * Tasks.post before they close the dialog and show a toast, while onStart closes the dialog
     * directly.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onCancel(SHARE_MEDIA media) {
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable e) {
            Tasks.post(new Runnable() {

                @Override
                public void run() {
                    dismissDialog();
                    Utils.showToast("分享失败");
                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA media) {

            Tasks.post(new Runnable() {

                @Override
                public void run() {
                    dismissDialog();
                    Utils.showToast("分享成功");
                }
            });
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
            dismissDialog();
        }
    };

    /**
     * 清除缓存
     */
    public void clearCache() {
        umShareConfig.clearCache();
    }


    public void dismissDialog() {
        // Does nothing when the dialog isn't showing, so the click handlers and the share
        // callbacks can all call it.
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Cases match the ids wired in showDialog; any other id reaches default and does nothing.
        switch (v.getId()) {

            case 2131296412:// 微信好友
                startShare(SHARE_MEDIA.WEIXIN);
                break;
            case 2131296326:// 朋友圈
                startShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 2131296380:// QQ
                startShare(SHARE_MEDIA.QQ);
                break;
            case 2131296381:// 空间
                startShare(SHARE_MEDIA.QZONE);
                break;
            case 2131296413:// 新浪微博
                startShare(SHARE_MEDIA.SINA);
                break;
            case 2131296359:// 短信
                startShare(SHARE_MEDIA.SMS);
                break;
            case 2131296368:// 邮箱
                // With a patient listener set, this button runs the listener and closes the
                // dialog, and no email share starts.
                if (onClickPatientListener != null) {
                    onClickPatientListener.onClickPatient();
                    dismissDialog();
                } else {
                    startShare(SHARE_MEDIA.EMAIL);
                }
                break;
            case 2131296331:// 复制链接
                // Unlike the share cases, copying the link leaves the dialog open.
                Utils.showToast("链接已复制到剪切板");
                SystemUtils.copy(mContext, mTargetUrl);
                break;
            case 2131296323:
                dismissDialog();
                break;
            case 2131296695:
                // Saves under the name the last showQrCode call stored; the callback runs only
                // after the file has been written.
                saveImage(medicineName, new Callback<File>() {
                    @Override
                    public void onCallback(File file) {
                        ToastUtils.show(mContext, "已保存到/sdcard/Kangyuan/QrCode目录");
                    }
                });
                break;
            default:
                break;
        }
    }

    public SocializeConfig getSocializeConfig() {
        // Returns a new config on each call; this class keeps no reference to it.
        return new SocializeConfig();
    }

    public void setOnClickPatientListener(OnClickPatientListener onClickPatientListener) {
        this.onClickPatientListener = onClickPatientListener;
    }

    public void shareContent(String context, String txtTitle, String targetUrl) {
        // Shares a text link with no thumbnail or file; UmengShareConfig then supplies its default
        // thumbnail URL.
        shareContent(context, txtTitle, null, null, targetUrl);
    }

    public void shareContent(String context, String txtTitle, File file) {
        // Shares a local image with the target URL from the previous shareContent call, or null if
        // there was none, which UmengShareConfig replaces with its default link.
        shareContent(context, txtTitle, null, file, mTargetUrl);
    }

    public void shareContent(String context, String txtTitle, String thumUrl, String targetUrl) {
        shareContent(context, txtTitle, thumUrl, null, targetUrl);
    }

    /**
     * 显示二维码
     *
     * @param targetUrl
     * @param strCenter
     */
    public void showQrCode(String targetUrl, String strCenter) {
        showQrCode(targetUrl, strCenter, null);
    }

    /**
     * 弹出二维码分享
     *
     * @param targetUrl    二维码
     * @param strCenter    顶部分享标题
     * @param medicinName  产品名称
     */
    public void showQrCode(String targetUrl, String strCenter, String medicinName) {
        // Stored before the early return, so saveImage still gets the name when the views aren't
        // bound.
        this.medicineName = medicinName;
        if (rlQrCode == null || tvQrCodeExplain == null || ivQrCode == null) {
            return;
        }
        rlQrCode.setVisibility(View.VISIBLE);
        tvQrCodeExplain.setText(strCenter);
        if (medicinName != null) {
            // Names longer than 8 chars are cut to the first 8: a 10-char name shows only chars 0
            // to 7.
            if (medicinName.length() > 8) {
                tvQrCodeName.setText(medicinName.substring(0, 8));
            } else {
                tvQrCodeName.setText(medicinName);
            }

        }
        try {
            // The bitmap comes from QrCodeUtils, with 196 dp converted to pixels as its dimension
            // argument. If encoding throws WriterException, the stack trace is printed and the
            // image view keeps its previous content.
            ivQrCode.setImageBitmap(QrCodeUtils.createQrcode(targetUrl, ScreenUtils.dip2pix(mContext, 196f), 0));
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    public void shareContent(String context, String txtTitle, String thumUrl, File file, String targetUrl) {
        // The auth check is skipped when mContext is null or when the hosting Activity's class
        // name contains PrizeActivity's simple name. Everywhere else, a seller whose status isn't
        // Success gets a toast and no dialog.
        if (mContext != null && !mContext.getLocalClassName().contains(PrizeActivity.class.getSimpleName())
                && UserInfo.getInstance().getSellerAuthStatus() != SellerAuthStatus.Success) {
            Utils.showToast("您还没有通过认证呢");
            return;
        }
        mTargetUrl = targetUrl;
        // The thumbnail URL passes through Utils.checkUrl before the config wraps it in a UMImage.
        thumUrl = Utils.checkUrl(thumUrl);
        umShareConfig.shareContent(context, txtTitle, thumUrl, file, targetUrl);
        // The content is stored before the dialog opens, so every platform button acts on this
        // call's content.
        showDialog();
    }

    /**
     * 保存二维码
     */
    private void saveImage(final String medicineName, final Callback<File> callback) {
        // Looks the panel up in the dialog, so this needs a prior showDialog that set the content
        // view.
        final RelativeLayout rlDownQrCode = dlg.findViewById(2131296789);
        // Painted white so the captured bitmap has a solid background; onSuccess sets the main_bg
        // color back.
        rlDownQrCode.setBackgroundColor(Color.WHITE);
        // Uses the view's laid-out size; a zero width or height makes createBitmap throw
        // and the save fails.
        final Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(rlDownQrCode.getWidth(), rlDownQrCode.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            rlDownQrCode.draw(canvas);
        } catch (IllegalArgumentException e) {
            Utils.showToast("保存失败");
            return;
        }
        // The file is written on a background task through Tasks.executeInBackground; the
        // Completion handles the failure toast or the successful result.
        Tasks.executeInBackground(mContext, new BackgroundWork<File>() {
            @Override
            public File doInBackground() throws Exception {
                return ImageUtils.saveImageToSD("/sdcard/Kangyuan/QrCode", medicineName + ".jpg", bitmap);
            }
        }, new Completion<File>() {
            @Override
            public void onError(Context context, Exception e) {
                Utils.showToast("保存失败");
            }

            @Override
            public void onSuccess(Context context, File file) {
                rlDownQrCode.setBackgroundColor(context.getResources().getColor(R.color.main_bg));
                // ACTION_MEDIA_SCANNER_SCAN_FILE with the file's URI asks the media scanner to add
                // the new image to the media store.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                context.sendBroadcast(intent);
                callback.onCallback(file);
            }
        });
    }


    /**
     * 显示目标分享的Dialog
     */
    private void showDialog() {
        // Skips showing when there is no Activity or it is already finishing.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // show() comes first because an AlertDialog builds its window content when first shown;
        // setContentView afterwards replaces that with the share layout.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(2131427610);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(2131755391);
        // 设置属性
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        // Full screen width, anchored at the bottom, with the screen behind dimmed at 0.5.
        lp.width = ScreenUtils.getScreenWidth(mContext);// 设置宽度
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (dlg != null) {
            // Every button listed here routes to onClick, whose switch must list the same ids.
            dlg.findViewById(2131296412).setOnClickListener(this); // 微信好友
            dlg.findViewById(2131296326).setOnClickListener(this); // 朋友圈
            dlg.findViewById(2131296331).setOnClickListener(this);// 复制链接

            dlg.findViewById(2131296380).setOnClickListener(this); // qq
            dlg.findViewById(2131296381).setOnClickListener(this); // qq空间

            dlg.findViewById(2131296413).setOnClickListener(this); // 新浪微博
            dlg.findViewById(2131296359).setOnClickListener(this); // 短信
            dlg.findViewById(2131296368).setOnClickListener(this);
            dlg.findViewById(2131296323).setOnClickListener(this);
            dlg.findViewById(2131296695).setOnClickListener(this);
            // Read again on every show, since setContentView rebuilds the views and earlier
            // references would point at discarded ones.
            rlQrCode = dlg.findViewById(2131296800);
            ivQrCode = dlg.findViewById(2131296631);
            tvQrCodeExplain = dlg.findViewById(2131297005);
            tvQrCodeName = dlg.findViewById(2131297006);
            ivPatient = dlg.findViewById(2131296620);
            tvPatient = dlg.findViewById(2131296987);
            // Icon and label follow the same test as the 2131296368 case in onClick, so the button
            // shows the action it will run.
            if (onClickPatientListener != null) {
                ivPatient.setBackgroundResource(2131231084);
                tvPatient.setText("患者");
            } else {
                ivPatient.setBackgroundResource(2131231078);
                tvPatient.setText("邮件");
            }
        }
    }

    private void startShare(SHARE_MEDIA share_media) {
        // The platform share starts before the dialog closes; its result arrives later through
        // shareListener.
        umShareConfig.startShare(share_media);
        dismissDialog();
    }
}
