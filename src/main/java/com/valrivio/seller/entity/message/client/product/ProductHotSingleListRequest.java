/*
 * Request payload with one Bool flag that defaults to Bool.FALSE, so a request that never sets it
 * reads as not asking for good-medicine single items.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.RequestMessage;

public class ProductHotSingleListRequest extends RequestMessage {
	private static final long serialVersionUID = 1241430324L;
	/**
	 * 是否是好药单品
	 */
	private Bool goodMedicine = Bool.FALSE;

	public Bool getGoodMedicine() {
		return goodMedicine;
	}

	/**
	 * A null argument is stored as given and replaces that FALSE default.
	 */
	public void setGoodMedicine(Bool goodMedicine) {
		this.goodMedicine = goodMedicine;
	}
}
