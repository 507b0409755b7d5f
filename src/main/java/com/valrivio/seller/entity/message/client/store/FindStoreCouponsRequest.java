/*
 * Asks for one page of a store's coupons, filtered by how they are obtained. obtainType starts as
 * ObtainType.Buyer, so callers that never set it get buyer-obtained coupons.
 */
package com.valrivio.seller.entity.message.client.store;

import com.valrivio.seller.entity.enums.ObtainType;
import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Page;

public class FindStoreCouponsRequest extends RequestMessage {

	private static final long serialVersionUID = 7230588905397308708L;
	/** 优惠券领取类型，默认为买家领取 */
	private ObtainType obtainType = ObtainType.Buyer;
	/** 分页 */
	private Page page;
	/** 店铺编号 */
	private Long storeId;

	public ObtainType getObtainType() {
		return obtainType;
	}

	public Page getPage() {
		return page;
	}

	public Long getStoreId() {
		return storeId;
	}

	/**
	 * Replaces the Buyer default. Passing null leaves no obtain type at all.
	 */
	public void setObtainType(ObtainType obtainType) {
		this.obtainType = obtainType;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

}
