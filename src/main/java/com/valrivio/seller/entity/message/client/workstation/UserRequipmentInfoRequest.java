/*
 * Request that reports the device to the server: phone model, IMEI, system version and the app's
 * version name.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 上传用户设备信息请求
 */
public class UserRequipmentInfoRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String phoneModel;
    /**
     * Unlike the other fields, this name is all upper case and its setter is setIMEI, so keep the
     * two names in step when changing either.
     */
    private String IMEI;
    private String sysVersion;
    private String versionName;

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
