package com.valrivio.seller.entity.enums;

/**
 * 支付渠道
 */
public enum PaymentProvider {
}
