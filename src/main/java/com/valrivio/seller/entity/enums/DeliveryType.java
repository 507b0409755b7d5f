package com.valrivio.seller.entity.enums;

/**
 * 配送方式
 */
public enum DeliveryType {
}
