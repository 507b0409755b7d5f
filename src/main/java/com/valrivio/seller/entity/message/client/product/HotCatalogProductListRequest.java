/*
 * Request payload carrying a catalog ID and a Page object for a paged product list, on top of what
 * RequestMessage holds. Both fields start null, are stored and returned as given without checks,
 * and a receiver must handle a request that leaves either one out.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Page;

public class HotCatalogProductListRequest extends RequestMessage {
    private static final long serialVersionUID = 6827117669456001610L;
    //分类ID
    private Integer catalogId;
    //分页参数
    private Page page;

    public Integer getCatalogId() {
        return catalogId;
    }

    public Page getPage() {
        return page;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
