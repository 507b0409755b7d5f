/*
 * Request carrying one buyer number and one seller number, both boxed Longs that stay null until
 * their setters are called.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.RequestMessage;

public class HangUpDocPhoneRequest extends RequestMessage {

    /**
     * Fixed at 1, so Java serialization treats class versions as compatible only while this value
     * stays the same.
     */
    private static final long serialVersionUID = 1L;

    private Long              buyerNo;
    private Long              sellerNo;
	
	public Long getBuyerNo() {
		return buyerNo;
	}
	
	public Long getSellerNo() {
		return sellerNo;
	}
	
	public void setBuyerNo(Long buyerNo) {
		this.buyerNo = buyerNo;
	}
	
	public void setSellerNo(Long sellerNo) {
		this.sellerNo = sellerNo;
	}

}
