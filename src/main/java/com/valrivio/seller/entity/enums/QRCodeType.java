/*
 * Kinds of target that a QR code can point to.
 */
package com.valrivio.seller.entity.enums;

/**
 * 二维码类型
 */
public enum QRCodeType {
    Product, //商品
    Recipe, //清单
    SellerStore, //卖家店铺
    Store, //药企店铺
    Substance; //物品
}
