/*
 * Asks for a store's information by store id, with a StoreQueryType that says which kind of query
 * to run. Both values are stored as given and are not checked.
 */
package com.valrivio.seller.entity.message.client.store;

import com.valrivio.seller.entity.enums.StoreQueryType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * <pre>
 *  获取店铺信息请求
 * </pre>
 */
public class StoreInfoRequest extends RequestMessage {
	private static final long serialVersionUID = -1438010879237753597L;
	/** 店铺编号 */
	private Long storeId;
	/** 查询类型 */
	private StoreQueryType storeQueryType;

	public Long getStoreId() {
		return storeId;
	}

	public StoreQueryType getStoreQueryType() {
		return storeQueryType;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	public void setStoreQueryType(StoreQueryType storeQueryType) {
		this.storeQueryType = storeQueryType;
	}

}
