/*
 * Response with the user signature string for TIM; userSig is getter-only and null when absent.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 获取TIM用户Sig响应
 */
public class GetTimUserSigResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private String userSig;

    public String getUserSig() {
        return userSig;
    }
}
