/*
 * Purpose of a phone verification code, set on CaptchaSendRequest.
 */
package com.valrivio.seller.entity.enums;

/**
 * 验证码类型
 */
public enum CaptchaType {
    Regist, //注册
    FindPwd, //找回密码
    BindBankCard; //绑定银行卡
}
