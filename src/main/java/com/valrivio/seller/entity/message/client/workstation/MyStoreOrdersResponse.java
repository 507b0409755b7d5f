/*
 * Response message wrapping a list of seller trade orders. The setter stores the given list and
 * the getter returns that same list, so a caller that changes the list changes what this response
 * holds.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.SellerTradeOrderVo;

import java.util.List;

public class MyStoreOrdersResponse extends ResponseMessage {
	private static final long serialVersionUID = -14380108737342L;

	private List<SellerTradeOrderVo> orderList;

	public List<SellerTradeOrderVo> getOrderList() {
		return orderList;
	}

	public void setOrderList(List<SellerTradeOrderVo> orderList) {
		this.orderList = orderList;
	}
}
