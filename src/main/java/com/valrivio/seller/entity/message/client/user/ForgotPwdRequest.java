/*
 * Password reset request: the mobile, the new password, a verification code, and which password to
 * reset.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.PasswordType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 忘记密码请求
 */
public class ForgotPwdRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String mobile;
    private String passWord;
    private String validCode;
    /**
     * Chooses between the login password and the cash (withdrawal) password, so one request type
     * serves both resets.
     */
    private PasswordType passWordType;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setPassWordType(PasswordType passWordType) {
        this.passWordType = passWordType;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
