/*
 * Request payload for a paged, sorted product list that can be narrowed by catalog, store, recipe
 * number and store query type. Paging uses a current page and a page size as separate boxed
 * Integers, and sorting uses a Sorter over ProductSortField. All fields start null, and no
 * defaults or checks apply here, so the receiver must supply defaults for missing paging or
 * sorting.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.enums.CatalogType;
import com.valrivio.seller.entity.enums.ProductSortField;
import com.valrivio.seller.entity.enums.StoreQueryType;
import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Sorter;

public class ProductListRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;
    //页数
    private Integer currentPage;
    //显示条数
    private Integer pageSize;
    //排序字段
    private Sorter<ProductSortField> sorter;

    private CatalogType catalogType;
    /**
     * Catalog ID and CatalogType sit side by side, as in ProductCatalogRequest, and nothing here
     * ties one to the other.
     */
    private Integer catalogId;
    //店铺ID
    private Long storeId;

    private String recipeNo;

    private StoreQueryType storeQueryType;

    public Integer getCatalogId() {
        return catalogId;
    }

    public CatalogType getCatalogType() {
        return catalogType;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getRecipeNo() {
        return recipeNo;
    }

    public Sorter<ProductSortField> getSorter() {
        return sorter;
    }

    public Long getStoreId() {
        return storeId;
    }

    public StoreQueryType getStoreQueryType() {
        return storeQueryType;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogType(CatalogType catalogType) {
        this.catalogType = catalogType;
    }

    /**
     * Takes a boxed Integer, so null is accepted and stored; unboxing it later would throw
     * NullPointerException.
     */
    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecipeNo(String recipeNo) {
        this.recipeNo = recipeNo;
    }

    public void setSorter(Sorter<ProductSortField> sorter) {
        this.sorter = sorter;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public void setStoreQueryType(StoreQueryType storeQueryType) {
        this.storeQueryType = storeQueryType;
    }
}
