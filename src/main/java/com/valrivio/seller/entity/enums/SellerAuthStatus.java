/*
 * Review state of a seller's certification: pending, passed or failed.
 */
package com.valrivio.seller.entity.enums;

/**
 * 卖家认证状态
 */
public enum SellerAuthStatus {
    Processing, //审核中
    Success, //审核通过
    Fail; //审核失败
}
