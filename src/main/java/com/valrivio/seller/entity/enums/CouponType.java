package com.valrivio.seller.entity.enums;

/**
 * 优惠券类型
 */
public enum CouponType {
}
