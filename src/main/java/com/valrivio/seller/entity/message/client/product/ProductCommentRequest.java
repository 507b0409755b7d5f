/*
 * Paged request for one product's comments. pageIndex and pageSize are inherited from PageRequest.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.PageRequest;

/**
 * 产品评论请求
 */
public class ProductCommentRequest extends PageRequest {

    private static final long serialVersionUID = 1L;

    private String productCode;
    /**
     * Separate from the inherited pageIndex; setting one does not change the other.
     */
    private Integer currentPage;

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
