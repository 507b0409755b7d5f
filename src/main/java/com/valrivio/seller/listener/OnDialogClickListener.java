/*
 * Dialog callbacks for confirm and cancel, each receiving the clicked View.
 */
package com.valrivio.seller.listener;

import android.view.View;

/**
 * description：实现回调的接口
 */

public interface OnDialogClickListener {

    void onConfirm(View view);

    void onCancel(View view);
}
