/*
 * Ad slot kinds; the only one is common.
 */
package com.valrivio.seller.entity.enums;

/**
 * 广告位类型
 */
public enum AdBannerType {
    common; //普通广告位
}
