/*
 * Request payload that selects a catalog by store ID, catalog ID and CatalogType. Each field
 * starts null, and the class neither validates the three values nor relates them to one another.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.enums.CatalogType;
import com.valrivio.seller.entity.message.client.RequestMessage;

public class ProductCatalogRequest extends RequestMessage {
    private static final long serialVersionUID = 1L;
    /**
     * The store ID is a Long while the catalog ID below is an Integer, so callers must pass the
     * matching boxed type.
     */
    private Long storeId;
    private Integer catalogId;
    private CatalogType catalogType;

    public Integer getCatalogId() {
        return catalogId;
    }

    public CatalogType getCatalogType() {
        return catalogType;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogType(CatalogType catalogType) {
        this.catalogType = catalogType;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
