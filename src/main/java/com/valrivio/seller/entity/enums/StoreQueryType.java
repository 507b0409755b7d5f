/*
 * Store query kinds; the seller store is the only one defined.
 */
package com.valrivio.seller.entity.enums;

/**
 * 店铺查询类型
 */
public enum StoreQueryType {
    SellerStore; //卖家店铺
}
