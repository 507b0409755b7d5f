/*
 * Answers a store-info request with the store's StoreVo and whether the caller follows it.
 * attentionFlag is a primitive, so it reads false when never set.
 */
package com.valrivio.seller.entity.message.client.store;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.StoreVo;

/**
 * <pre>
 *  获取店铺信息参数
 * </pre>
 */
public class StoreInfoResponse extends ResponseMessage {
	private static final long serialVersionUID = 1L;
	/** 店铺信息 */
	private StoreVo storeVo;
	/** 是否关注： false:未关注 true:已关注 */
	private boolean attentionFlag;

	public StoreVo getStoreVo() {
		return storeVo;
	}

	/**
	 * Returns false both when the store is not followed and when the flag was never set.
	 */
	public boolean isAttentionFlag() {
		return attentionFlag;
	}

	public void setAttentionFlag(boolean attentionFlag) {
		this.attentionFlag = attentionFlag;
	}

	public void setStoreVo(StoreVo storeVo) {
		this.storeVo = storeVo;
	}

}
