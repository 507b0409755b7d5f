/*
 * Carries a request for a seller's product list, with paging given as a separate page size and
 * page index, a sort field and direction, a deleted-records flag, a favourites flag and a catalog
 * id. All fields are nullable wrappers stored as given, so any range checks or defaults must come
 * from whoever reads the request.
 */
package com.valrivio.seller.entity.message.client.mystore;

import com.valrivio.seller.entity.enums.OrderbyType;
import com.valrivio.seller.entity.message.client.RequestMessage;

public class SellerProductListRequest extends RequestMessage {
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = -1438010879223516L;

    private Long sellerNo;// 卖家编号

    private Boolean isQueryDeletedRec;// 是否回查删除的记录

    private OrderbyType orderByProp;// 根据什么排序(排序字段)

    private Boolean isByDesc;// 排序方式(true:表示降序，false:表示升序)

    /**
     * Integer rather than int, so an unset size reads as null; nothing here requires it to be
     * positive or caps it.
     */
    private Integer pageSize;// 每页显示记录数

    /**
     * Also nullable and unchecked; whether counting starts at zero or one is not fixed by this
     * class.
     */
    private Integer pageIndex;// 当前页码

    private Boolean onlyFavorite;// 显示加盟商品

    /**
     * Nullable, so a missing catalog cannot be told apart from one whose id was never set.
     */
    private Integer catalogId;// 分类id

    public Integer getCatalogId() {
        return catalogId;
    }

    public Boolean getOnlyFavorite() {
        return onlyFavorite;
    }

    public OrderbyType getOrderByProp() {
        return orderByProp;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getSellerNo() {
        return sellerNo;
    }

    /**
     * Returns the Boolean wrapper, so a null result must be handled before unboxing to avoid
     * NullPointerException.
     */
    public Boolean isByDesc() {
        return isByDesc;
    }

    public Boolean isQueryDeletedRec() {
        return isQueryDeletedRec;
    }

    public void setByDesc(Boolean isByDesc) {
        this.isByDesc = isByDesc;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setOnlyFavorite(Boolean onlyFavorite) {
        this.onlyFavorite = onlyFavorite;
    }

    public void setOrderByProp(OrderbyType orderByProp) {
        this.orderByProp = orderByProp;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryDeletedRec(Boolean isQueryDeletedRec) {
        this.isQueryDeletedRec = isQueryDeletedRec;
    }

    public void setSellerNo(Long sellerNo) {
        this.sellerNo = sellerNo;
    }
}
