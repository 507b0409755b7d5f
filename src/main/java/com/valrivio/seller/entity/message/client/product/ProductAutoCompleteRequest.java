/*
 * Request that sends a partial search key to get keyword suggestions; ProductAutoCompleteResponse
 * holds the result.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 产品关键字自动补充请求
 */
public class ProductAutoCompleteRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String searchKey;

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
