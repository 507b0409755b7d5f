/*
 * Request for prescription case records, filtered by seller and buyer fields and paged through a
 * Page object. All five fields are boxed numbers, strings or an object reference with plain
 * getters and setters. None is required by this class itself, so any filter that is never set
 * simply stays null on the message.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Page;

/**
 *	获取处方病案请求
 */
public class GetPrescriptionCaseRequest extends RequestMessage {
    private static final long serialVersionUID = -6844407309232801712L;
    private Long              sellerNo;
    private Long              buyerNo;
    private String            buyerName;
    private String            buyerMobile;
    /**
     * Page type from the search package. It is held by reference and is null unless setPage is
     * called.
     */
    private Page              page;		//分页

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public Long getBuyerNo() {
        return buyerNo;
    }

    public Page getPage() {
        return page;
    }

    public Long getSellerNo() {
        return sellerNo;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerNo(Long buyerNo) {
        this.buyerNo = buyerNo;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public void setSellerNo(Long sellerNo) {
        this.sellerNo = sellerNo;
    }

}
