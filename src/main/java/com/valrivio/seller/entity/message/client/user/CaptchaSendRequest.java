/*
 * Request to send a phone verification code to mobile, for the purpose given by captchaType.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.CaptchaType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 发送手机验证码请求
 */
public class CaptchaSendRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    /**
     * One of registration, password recovery or bank card binding. The mobile number is not
     * format-checked in this class.
     */
    private CaptchaType captchaType;
    private String mobile;

    public void setCaptchaType(CaptchaType captchaType) {
        this.captchaType = captchaType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
