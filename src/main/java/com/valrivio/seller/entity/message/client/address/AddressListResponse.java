/*
 * Response message carrying the list of RecipientVo delivery addresses. The list is null until it
 * is set and is stored and returned by reference, without copying.
 */
package com.valrivio.seller.entity.message.client.address;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.RecipientVo;

import java.util.List;

/**
 * @Description:获取收货地址列表
 *
 */
public class AddressListResponse extends ResponseMessage {

	private static final long serialVersionUID = 2516887819782090314L;
	/** 收货地址列表 */
	private List<RecipientVo> addressList;

	public List<RecipientVo> getAddressList() {
		return addressList;
	}

	public void setAddressList(List<RecipientVo> addressList) {
		this.addressList = addressList;
	}
	
	
}
