package com.valrivio.seller.entity.enums;

/**
 * 套餐类型
 */
public enum ComboType {
}
