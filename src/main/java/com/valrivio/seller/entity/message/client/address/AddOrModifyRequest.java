/*
 * Request message carrying one RecipientVo delivery address to add or modify. Nothing in this
 * class tells the two cases apart.
 */
package com.valrivio.seller.entity.message.client.address;

import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.vo.RecipientVo;

/**
 * @Description:添加或修改收货地址条目
 *
 */
public class AddOrModifyRequest extends RequestMessage {

	private static final long serialVersionUID = -5505083447135187732L;
	
	/** 收货地址 */
	private RecipientVo recipientVo;

	public RecipientVo getRecipientVo() {
		return recipientVo;
	}

	public void setRecipientVo(RecipientVo recipientVo) {
		this.recipientVo = recipientVo;
	}
	
	
}
