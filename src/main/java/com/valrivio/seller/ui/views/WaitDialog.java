/*
 * Wraps a Dialog that shows a tip text and a rotating progress image while work is running. The
 * window is set up once in the constructor, and touches outside it do not close it. Its dim amount
 * is 0, so the background stays undarkened even though the dim flag is added. show and dismiss do
 * nothing when the dialog is already in the requested state.
 */
package com.valrivio.seller.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrivio.seller.R;

/**
 * 提示框
 */
public class WaitDialog {
    private Context mContext;
    private Dialog waitDialog;
    private TextView tvTips;
    private ImageView ivProgress;
    private Animation animation;

    public WaitDialog(Context context) {
        mContext = context;
        waitDialog = new Dialog(context, R.style.WaitDialog);
        waitDialog.setContentView(R.layout.dlg_wait);
        waitDialog.setCanceledOnTouchOutside(false);

        Window window = waitDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0f;//背景不变暗
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        tvTips = (TextView) window.findViewById(R.id.tv_tips);
        ivProgress = (ImageView) window.findViewById(R.id.iv_progress);
        // Loaded once here and reused for every show.
        animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        waitDialog.setOnDismissListener(listener);
    }

    public void setCancelable(boolean flag) {
        waitDialog.setCancelable(flag);
    }

    public boolean isShowing() {
        return waitDialog.isShowing();
    }

    public void setTips(String tips) {
        tvTips.setText(tips);
    }

    public void show() {
        if (waitDialog == null || waitDialog.isShowing()) {
            return;
        }
        waitDialog.show();
        // The rotation restarts on each show, since only a hidden dialog gets past the check
        // above.
        ivProgress.startAnimation(animation);
    }

    public void dismiss() {
        // A dialog that is already hidden is left alone, so repeated calls are harmless.
        if (waitDialog == null || !waitDialog.isShowing())
            return;
        waitDialog.dismiss();
    }
}
