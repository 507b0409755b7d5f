/*
 * Request message that carries one seller number. It is a nullable Long with no default and has a
 * plain getter and setter.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.message.client.RequestMessage;

public class MyIncomeDetailRequest extends RequestMessage {
	private static final long serialVersionUID = -14380108792234L;

	private Long sellerNo;// 卖家主人ID

	public Long getSellerNo() {
		return sellerNo;
	}

	public void setSellerNo(Long sellerNo) {
		this.sellerNo = sellerNo;
	}
}
