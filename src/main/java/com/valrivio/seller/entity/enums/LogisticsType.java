package com.valrivio.seller.entity.enums;

/**
 * 物流类型
 */
public enum LogisticsType {
}
