/*
 * Request that removes products by code from a seller's store; it has the same shape as
 * AddStoreProductRequest.
 */
package com.valrivio.seller.entity.message.client.mystore;

import com.valrivio.seller.entity.message.client.RequestMessage;
import java.util.List;

/**
 * 卖家版-我的店铺-删除药品请求
 */
public class DelStoreProductRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private Long sellerNo;
    /**
     * Kept by reference, so changing the list after setProductCodes also changes this request.
     * Empty or duplicate codes are not filtered here.
     */
    private List<String> productCodes;

    public void setProductCodes(List<String> productCodes) {
        this.productCodes = productCodes;
    }

    public void setSellerNo(Long sellerNo) {
        this.sellerNo = sellerNo;
    }
}
