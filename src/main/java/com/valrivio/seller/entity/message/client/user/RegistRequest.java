/*
 * Registration request with a name, a password, a verification code and the LoginOrRegistType
 * channel.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 注册请求
 */
public class RegistRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String registName;
    private String password;
    private String validCode;
    /**
     * Either mobile or weixin; the other fields are the same for both channels.
     */
    private LoginOrRegistType registType;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegistName(String registName) {
        this.registName = registName;
    }

    public void setRegistType(LoginOrRegistType registType) {
        this.registType = registType;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
