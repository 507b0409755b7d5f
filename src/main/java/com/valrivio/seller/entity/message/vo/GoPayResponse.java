/*
 * Response message returning one pay order number as a nullable Long. It stays null when the
 * setter is not called.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.message.client.ResponseMessage;

public class GoPayResponse extends ResponseMessage {
	private static final long serialVersionUID = 2611108527844111331L;

	private Long payOrderNo;

	public Long getPayOrderNo() {
		return payOrderNo;
	}

	public void setPayOrderNo(Long payOrderNo) {
		this.payOrderNo = payOrderNo;
	}
}
