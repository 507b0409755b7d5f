/*
 * Request for the promotions shown on a product detail, keyed by product code just like
 * ProductDetailRequest.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 获取商品详情优惠活动请求
 */
public class ProductPromotionRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String productCode;

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
