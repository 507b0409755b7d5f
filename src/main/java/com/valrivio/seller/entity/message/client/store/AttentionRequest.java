/*
 * Carries an attention request that links a buyer number to a store id with an AttentionType. The
 * fields are plain boxed values, so any of them may be null if never set.
 */
package com.valrivio.seller.entity.message.client.store;

import com.valrivio.seller.entity.enums.AttentionType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * <pre>
 *  发送关注信息请求参数
 * </pre>
 */
public class AttentionRequest extends RequestMessage {
	/**
	 * Serial version fixed at 1 for serialized forms.
	 */
	private static final long serialVersionUID = 1L;
	/** 店铺编号 */
	private Long storeId;
	/** 买家编号 */
	private Long buyerNo;
	/** 关注类型 */
	private AttentionType attentionType;

	public AttentionType getAttentionType() {
		return attentionType;
	}

	public Long getBuyerNo() {
		return buyerNo;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setAttentionType(AttentionType attentionType) {
		this.attentionType = attentionType;
	}

	public void setBuyerNo(Long buyerNo) {
		this.buyerNo = buyerNo;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

}
