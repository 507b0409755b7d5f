package com.valrivio.seller.entity.enums;

/**
 * 积分变动类型
 */
public enum PointChangeType {
}
