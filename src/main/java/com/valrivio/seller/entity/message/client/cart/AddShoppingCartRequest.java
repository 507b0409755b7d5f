/*
 * Request message naming an item for a shopping cart by seller number, seller store id and product
 * code, each stored as given with no check that they match.
 */
package com.valrivio.seller.entity.message.client.cart;

import com.valrivio.seller.entity.message.client.RequestMessage;

public class AddShoppingCartRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    /** 商家编号 */
    private Long sellerNo;

    /** 商家商品编号 */
    private Long sellerStoreId;

    /** 商品编号 */
    private String productCode;

    public String getProductCode() {
        return this.productCode;
    }

    /**
     * Boxed Long, so an unset seller number reads back as null, not zero.
     */
    public Long getSellerNo() {
        return this.sellerNo;
    }

    public Long getSellerStoreId() {
        return this.sellerStoreId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSellerNo(Long sellerNo) {
        this.sellerNo = sellerNo;
    }

    public void setSellerStoreId(Long sellerStoreId) {
        this.sellerStoreId = sellerStoreId;
    }
}
