/*
 * Carries the criteria for searching one seller's store: the seller number, a keyword, a Page
 * object for paging, a sort field with its direction, and whether deleted records are included.
 * Every field is a nullable wrapper or reference, written and read through plain setters and
 * getters with no checks or defaults.
 */
package com.valrivio.seller.entity.message.client.mystore;

import com.valrivio.seller.entity.enums.OrderbyType;
import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Page;

public class MyStoreSearchRequest extends RequestMessage {

    private static final long serialVersionUID = -1438010877616L;

    private Long sellerNo;// 卖家编号

    private Boolean isQueryDeletedRec;// 是否回查删除的记录

    private Page page;// 分页

    private OrderbyType orderByProp;// 根据什么排序(排序字段)

    private Boolean isByDesc;// 排序方式(true:表示降序，false:表示升序)

    private String searchWords;// 内容关键字

    public OrderbyType getOrderByProp() {
        return orderByProp;
    }

    public Page getPage() {
        return page;
    }

    public String getSearchWords() {
        return searchWords;
    }

    public Long getSellerNo() {
        return sellerNo;
    }

    /**
     * Returns the wrapper itself, so an unset direction comes back as null, and unboxing it into a
     * primitive boolean throws NullPointerException.
     */
    public Boolean isByDesc() {
        return isByDesc;
    }

    /**
     * Same as the sort direction: null when never set, so callers must handle three states rather
     * than two.
     */
    public Boolean isQueryDeletedRec() {
        return isQueryDeletedRec;
    }

    public void setByDesc(Boolean isByDesc) {
        this.isByDesc = isByDesc;
    }

    public void setOrderByProp(OrderbyType orderByProp) {
        this.orderByProp = orderByProp;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setQueryDeletedRec(Boolean isQueryDeletedRec) {
        this.isQueryDeletedRec = isQueryDeletedRec;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

    public void setSellerNo(Long sellerNo) {
        this.sellerNo = sellerNo;
    }

}
