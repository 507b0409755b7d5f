/*
 * Full-text product search request that combines a search key, a typed sorter and a Page.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.enums.ProductSortField;
import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Page;
import com.valrivio.seller.entity.message.client.search.Sorter;

/**
 * 产品全文检索请求
 */
public class ProductSearchRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String searchKey;
    /**
     * The type parameter limits sorting to ProductSortField: commission, sales price or sales
     * total.
     */
    private Sorter<ProductSortField> sorter;
    /**
     * Paging sits in this nested Page, because the class extends RequestMessage, not PageRequest.
     */
    private Page page;

    public void setPage(Page page) {
        this.page = page;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSorter(Sorter<ProductSortField> sorter) {
        this.sorter = sorter;
    }
}
