package com.valrivio.seller.listener;

/**
 * description：录音权限回调的接口
 */

public interface OnRecordPermissionListener {

    /**
     * 录音权限
     *
     * @param isPermission
     */
    void onPermission(boolean isPermission);

}
