/*
 * What can be followed; the only kind is a seller store.
 */
package com.valrivio.seller.entity.enums;

/**
 * 关注类型
 */
public enum AttentionType {
    SellerStore; //卖家店铺
}
