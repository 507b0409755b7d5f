/*
 * Request message carrying one nullable seller number with a plain getter and setter. It has the
 * same shape as MyIncomeDetailRequest.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.message.client.RequestMessage;

public class WorkStationStatRequest extends RequestMessage {
	private static final long serialVersionUID = -1438010879223597L;

	private Long sellerNo;

	public Long getSellerNo() {
		return sellerNo;
	}

	public void setSellerNo(Long sellerNo) {
		this.sellerNo = sellerNo;
	}
}
