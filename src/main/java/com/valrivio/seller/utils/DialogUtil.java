/*
 * Static helpers that show dialogs and report button presses through OnDialogClickListener. The
 * showDialog overloads all funnel into the six-argument version, which builds a MaterialDialog.
 * The update-download dialog pairs a non-cancelable AlertDialog with an OkHttpRequestor file
 * download. Its progress bar follows the download callbacks, and it ends the host Activity on
 * success or on error.
 */
package com.valrivio.seller.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.ralrelia.common.log.KLog;
import com.ralrelia.common.utils.SystemUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.valrivio.seller.R;
import com.valrivio.seller.listener.OnDialogClickListener;
import com.valrivio.seller.net.OkHttpRequestor;
import com.zhy.http.okhttp.callback.FileCallBack;

import me.drakeet.materialdialog.MaterialDialog;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Description:Dialog弹窗工具类
 */
public class DialogUtil {

    /**
     * Description:标准Dialog
     *
     * @param context           上下文
     * @param message           弹窗的内容描述
     * @param onDialogClickListener Dialog按钮的点击事件监听
     */
    public static void showDialog(Context context, String message, OnDialogClickListener onDialogClickListener) {
        // Fills in default title and button texts, then defers to the full overload.
        showDialog(context, "提示", message, "取消", "确定", onDialogClickListener);
    }

    /**
     * destFileDir and destFileName are joined by plain concatenation below, so destFileDir is
     * expected to end with a path separator. listener is only called on cancel. On success or
     * failure the dialog closes and mContext is finished.
     */
    public static void showDownloaUpdatedDialog(final Activity mContext,
                                         String url,
                                         String destFileDir,
                                         String destFileName,
                                         final OnDialogClickListener listener){
        final AlertDialog dlg = new AlertDialog.Builder(mContext).create();
        // Both flags are off, so the dialog closes only through the cancel button or the download
        // callbacks.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        // show() comes before setContentView because the window content is replaced only after the
        // dialog has been shown.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_downloadupdated);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = dlg.getWindow().getAttributes();
        window.setAttributes(wl);
        final NumberProgressBar  numberProgressBar = (NumberProgressBar) dlg.findViewById(R.id.npb_progress);
        // With a max of 100, the progress is a plain percentage set from inProgress.
        numberProgressBar.setMax(100);
        numberProgressBar.incrementProgressBy(1);
        Button cancle = (Button)dlg.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels requests tagged "downloadFile" before closing. The Activity is not
                // finished here, so the caller decides what happens next through onCancel.
                OkHttpRequestor.getInstance().cancleRequest("downloadFile");
                dlg.dismiss();
                listener.onCancel(view);
            }
        });
        // Any file already at the target path is deleted first, so the install step never picks up
        // a stale APK.
        File files = new File(destFileDir+destFileName);
        if (files.exists())
        {
            files.delete();
        }
        OkHttpRequestor.getInstance().downloadFile(url, destFileDir, destFileName, new FileCallBack(destFileDir, destFileName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // progress is a fraction from 0 to 1. For example, 0.375 * 100 = 37.5, which the
                // cast truncates to 37.
                numberProgressBar.setProgress((int) (progress*100));
                KLog.i("float progress = "+progress);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // Resets the bar to 0 when the request starts, replacing the step of 1 set during
                // setup.
                numberProgressBar.setProgress(0);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                dlg.dismiss();
                Utils.showToast("下载失败");
                // Finishing the Activity after a failure means the caller screen does not stay
                // open behind the error.
                mContext.finish();
            }

            @Override
            public void onResponse(File response, int id) {
                dlg.dismiss();
                // Hands the downloaded file to the system installer through the same concatenated
                // path that was cleared earlier.
                SystemUtils.installApk(mContext,destFileDir+destFileName);
                mContext.finish();
            }
        });
    }

    /**
     * Description:标准Dialog
     *
     * @param context           上下文
     * @param title             Dialog 标题
     * @param message           弹窗的内容描述
     * @param mOnNotifyListener Dialog按钮的点击事件监听
     */
    public static void showDialog(Context context, String title, String message, OnDialogClickListener mOnNotifyListener) {
        // Uses the caller's title with the default cancel and confirm texts.
        showDialog(context, title, message, "取消", "确定", mOnNotifyListener);
    }

    /**
     * Description:标准Dialog
     *
     * @param context           上下文
     * @param title             Dialog的标题
     * @param message           弹窗的内容描述
     * @param NegativeText      Dialog左侧Button
     * @param PositiveText      Dialog右侧Button
     * @param onDialogClickListener Dialog按钮的点击事件监听
     */
    public static void showDialog(final Context context, final String title, final String message, final String NegativeText, final String PositiveText, final OnDialogClickListener onDialogClickListener) {
        // A null context returns silently, so the listener is never called in that case.
        if (context==null){
            return;
        }
        final MaterialDialog mMaterialDialog = new MaterialDialog(context);
        mMaterialDialog.setTitle(title);
        mMaterialDialog.setMessage(message);
        mMaterialDialog.setCanceledOnTouchOutside(false);
        mMaterialDialog.setNegativeButton(NegativeText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each button dismisses first and then notifies, so the listener runs
                        // after the dialog is gone. onDialogClickListener must be non-null when a
                        // button is pressed.
                        mMaterialDialog.dismiss();
                        onDialogClickListener.onCancel(v);
                    }
                });
        mMaterialDialog.setPositiveButton(PositiveText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        onDialogClickListener.onConfirm(v);
                    }
                });
        mMaterialDialog.show();
    }

}
