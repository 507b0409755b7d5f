/*
 * Account channel for login or registration, also used as GetAttentionUserListRequest's dataType.
 */
package com.valrivio.seller.entity.enums;

/**
 * 登录/注册方式
 */
public enum LoginOrRegistType {
    mobile, //手机
    weixin; //微信
}
