/*
 * Seller certification role, sent in qualification and patient remark requests.
 */
package com.valrivio.seller.entity.enums;

/**
 * 卖家认证类型
 */
public enum SellerType {
    Doctor, //医生
    Pharmacist, //药师
    Expert; //医药顾问
}
