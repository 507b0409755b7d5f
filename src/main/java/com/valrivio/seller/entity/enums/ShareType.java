/*
 * Kinds of content or invitation that can be shared.
 */
package com.valrivio.seller.entity.enums;

/**
 * 分享类型
 */
public enum ShareType {
    Product, //商品
    Recipe, //清单
    WechatQrcode, //微信二维码
    InviteSeller; //邀请卖家
}
