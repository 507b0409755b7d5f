/*
 * Selects which password ForgotPwdRequest and ModifyPwdRequest act on.
 */
package com.valrivio.seller.entity.enums;

/**
 * 密码类型
 */
public enum PasswordType {
    Login, //登录密码
    Cash; //提现密码
}
