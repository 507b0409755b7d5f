/*
 * Response message holding seller fund details grouped under String keys in a LinkedHashMap.
 * Iterating the map yields the keys in the order they were first put in.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.SellerFundDetailVo;

import java.util.LinkedHashMap;
import java.util.List;

public class SellerFundDetailResponse extends ResponseMessage {

	private static final long serialVersionUID = -143801042L;

	/**
	 * The field is typed as LinkedHashMap rather than Map so that group order is kept. The setter
	 * keeps the caller's map itself, not a copy.
	 */
	private LinkedHashMap<String, List<SellerFundDetailVo>> fundDetailMap;

	public LinkedHashMap<String, List<SellerFundDetailVo>> getFundDetailMap() {
		return fundDetailMap;
	}

	public void setFundDetailMap(LinkedHashMap<String, List<SellerFundDetailVo>> fundDetailMap) {
		this.fundDetailMap = fundDetailMap;
	}
}
