/*
 * Request for one product's detail, identified by its product code string, which is not validated
 * here.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 产品详情请求
 */
public class ProductDetailRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String productCode;

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
