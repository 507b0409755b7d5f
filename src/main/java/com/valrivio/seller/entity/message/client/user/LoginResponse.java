/*
 * Login result with user id, token and copartner number. The token is the access token that
 * RequestMessage.token carries after login, and the boxed Long ids are null when omitted.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 登录响应
 */
public class LoginResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private String token;
    private Long copartnerNo;

    public Long getCopartnerNo() {
        return copartnerNo;
    }

    public String getToken() {
        return token;
    }

    public Long getUserId() {
        return userId;
    }
}
