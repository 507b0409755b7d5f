/*
 * Response message for a product push, carrying the manifest number that its field comment says is
 * created once the push succeeds.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 推送商品回复
 * 
 * 
 */
public class RecommendProductResponse extends ResponseMessage {

	private String buyerManifestNo;// 推送成功后生成的单号

	public String getBuyerManifestNo() {
		return buyerManifestNo;
	}

	public void setBuyerManifestNo(String buyerManifestNo) {
		this.buyerManifestNo = buyerManifestNo;
	}

}
