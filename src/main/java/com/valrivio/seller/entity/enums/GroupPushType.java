/*
 * Kinds of content that can be sent in a group push.
 */
package com.valrivio.seller.entity.enums;

/**
 * 群推内容类型
 */
public enum GroupPushType {
    Product, //商品
    Recipe, //清单
    Article, //文章
    Adbanners, //广告
    DoctorAdvice; //医嘱
}
