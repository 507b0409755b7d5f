/*
 * Where tapping an ad leads: a web page or product detail.
 */
package com.valrivio.seller.entity.enums;

/**
 * 广告跳转类型
 */
public enum AdJumpType {
    web_url, //网页
    product_detail; //商品详情
}
