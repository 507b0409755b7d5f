/*
 * Channels through which a withdrawal can be paid out.
 */
package com.valrivio.seller.entity.enums;

/**
 * 提现渠道
 */
public enum DrawChannelType {
    Alipay, //支付宝
    UnionPay; //银行卡
}
