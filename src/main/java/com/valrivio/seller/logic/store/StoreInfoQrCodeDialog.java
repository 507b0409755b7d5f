/*
 * Shows an authenticated seller's invitation card, with a QR code generated from the given path.
 * showDialog checks the path and the auth status, sizes the dialog, builds the invitation text and
 * QR bitmap, then wires three buttons through shareQrCode. Each button renders the card layout
 * into a bitmap through saveImage and writes it in the background to /sdcard/Dushi/QrCode. The
 * saved file then goes to a WeChat friend or the WeChat moments share, or triggers a confirmation
 * toast. Share results are reported to the user as toasts by shareListener.
 */
package com.valrivio.seller.logic.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrelia.common.tasks.BackgroundWork;
import com.ralrelia.common.tasks.Completion;
import com.ralrelia.common.tasks.Tasks;
import com.ralrelia.common.utils.ImageUtils;
import com.ralrelia.common.utils.ScreenUtils;
import com.ralrelia.common.utils.StringUtils;
import com.ralrelia.common.utils.ToastUtils;
import com.valrivio.seller.R;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.SellerAuthStatus;
import com.valrivio.seller.entity.enums.SellerType;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.ui.views.umengshare.UmengShareConfig;
import com.valrivio.seller.utils.QrCodeUtils;
import com.valrivio.seller.utils.Utils;
import com.google.zxing.WriterException;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * 二维码邀请函dialog
 */
public class StoreInfoQrCodeDialog {

    private Context mContext;
    private final String QRCODE_NAME = "都市邀请函.jpg";
    private UmengShareConfig umShareConfig;

    public StoreInfoQrCodeDialog(Activity context) {
        this.mContext = context;
        // shareListener is declared below, but instance field initializers run before the
        // constructor body, so it is already non-null here.
        umShareConfig = new UmengShareConfig(context, shareListener);
    }

    /**
     * Each callback shows a toast using mContext, so the Activity passed to the constructor must
     * still be alive when sharing finishes.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();

        }

        /**
         * 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "分享失败" + t.getMessage(), Toast.LENGTH_SHORT).show();

        }

        /**
         * 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();

        }
    };

    /** 设置分享及保存图片的点击事件 */
    private void shareQrCode(String url, final AlertDialog dlg) {
        // 分享到微信好友
        ((ImageView) dlg.findViewById(R.id.iv_weixin_friend)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share starts only after the image file has been written; if saving fails,
                // saveImage shows a toast and never calls back, so nothing is shared.
                saveImage(dlg, new Callback<File>() {
                    public void onCallback(File file) {
                        umShareConfig.shareContent(null, null, file);
                        umShareConfig.startShare(SHARE_MEDIA.WEIXIN);
                    }
                });
            }
        });
        // 分享到朋友圈
        ((ImageView) dlg.findViewById(R.id.iv_weixin_circle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(dlg, new Callback<File>() {
                    public void onCallback(File file) {
                        umShareConfig.shareContent(null, null, file);
                        umShareConfig.startShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });

            }
        });
        // 保存到本地
        ((ImageView) dlg.findViewById(R.id.iv_save_picture)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存图片
                saveImage(dlg, new Callback<File>() {
                    public void onCallback(File file) {
                        // The toast names the same folder that saveImage writes to, so both must
                        // change together.
                        ToastUtils.show(mContext, "已保存到/sdcard/Dushi/QrCode目录");

                    }
                });
            }
        });
    }

    /** 生成图片 */
    private void saveImage(final AlertDialog dlg, final Callback<File> callback) {
        LinearLayout ll_receive_qrcode = (LinearLayout) dlg.findViewById(R.id.ll_receive_qrcode);
        // Renders at the view's on-screen pixel size, on the UI thread that owns the view; this
        // must run after layout, because a zero width or height makes createBitmap throw.
        final Bitmap b;
        try {
            b = Bitmap.createBitmap(ll_receive_qrcode.getWidth(), ll_receive_qrcode.getHeight(), Config.ARGB_8888);
        } catch (IllegalArgumentException e) {
            Utils.showToast("保存失败");
            return;
        }
        Canvas canvas = new Canvas(b);
        ll_receive_qrcode.draw(canvas);
        // The bitmap is drawn on the UI thread, and only the disk write runs in the background.
        Tasks.executeInBackground(mContext, new BackgroundWork<File>() {
            public File doInBackground() throws Exception {
                return ImageUtils.saveImageToSD("/sdcard/Dushi/QrCode", QRCODE_NAME, b);
            }
        }, new Completion<File>() {
            public void onSuccess(Context context, File file) {
                // 回调，通知系统刷新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                context.sendBroadcast(intent);
                callback.onCallback(file);
            }

            public void onError(Context context, Exception e) {
                Utils.showToast("保存失败");

            }
        });
    }

    /** 显示二维码邀请函的dialog */
    public void showDialog(String qrCodePath) {

        // An empty path returns silently, with no dialog and no message.
        if (StringUtils.isEmpty(qrCodePath)) {
            return;
        }

        // 未通过认证，不允许拿二维码吆喝
        if (UserInfo.getInstance().getSellerAuthStatus() != SellerAuthStatus.Success) {
            Utils.showToast("您还没有通过认证呢");
            return;
        }

        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_receive_qrcode);
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        // Width is the screen minus 40 dp on each side, and height is a fixed 432 dp. On a 1080 px
        // screen at density 3, that gives 840 × 1296 px.
        lp.width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2pix(mContext, 40) * 2;
        int width = ScreenUtils.dip2pix(mContext, 432);
        lp.height = width;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        // The dim flag makes the 0.5 dimAmount set above take effect behind the dialog.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // 显示邀请函
        TextView tv_receive_invite_intro = (TextView) dlg.findViewById(R.id.tv_receive_invite_intro);
        String sellerName = Utils.getRealName();
        SellerType type = UserInfo.getInstance().getSellerType();

        String title = "";
        // A null seller type adds no title; any type other than Doctor or Pharmacist gets "医药顾问".
        if (type == null) {
            title = "";
        } else if (type == SellerType.Doctor) {
            title = "医生";
        } else if (type == SellerType.Pharmacist) {
            title = "药师";
        } else {
            title = "医药顾问";
        }

        String inviteIntro = "【邀请函】您好，我是" + sellerName + title + "！欢迎扫码关注我的公众号，在这里您可以免费向我咨询。";
        SpannableString ss = new SpannableString(inviteIntro);
        // The range 0 to 5 covers exactly the five characters of "【邀请函】", which are shown in red
        // and at 16 dp, since the size span is in dip.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fe2020")), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(16, true), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_receive_invite_intro.setText(ss);

        ImageView iv_qrcode = (ImageView) dlg.findViewById(R.id.iv_qrcode);

        try {
            // The QR code is drawn 219 dp square in pixels. If encoding throws, the image stays
            // empty but the share and save buttons are still wired below.
            iv_qrcode.setImageBitmap(QrCodeUtils.createQrcode(qrCodePath, ScreenUtils.dip2pix(mContext, (float) 219), 2));
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // 设置分享和保存按钮
        shareQrCode(qrCodePath, dlg);
    }
}
