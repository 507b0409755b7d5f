/*
 * How an item is obtained; buyer claiming is the only kind defined.
 */
package com.valrivio.seller.entity.enums;

/**
 * 领取方式
 */
public enum ObtainType {
    Buyer; //买家领取
}
