/*
 * Request message asking for a voice clip, given by URL, to be sent to the buyer identified by the
 * buyer number; it only holds these two values.
 */
package com.valrivio.seller.entity.message.client.upload;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 发送语音信息到微信
 * 
 * 
 */
public class SendVoiceToWxRequest extends RequestMessage {
	private static final long serialVersionUID = -2230138293128611L;

	private Long buyerNo;// 用户编号
	/**
	 * Stored exactly as given; no check on the URL's format happens here.
	 */
	private String voiceUrl;// 语音URL

	public Long getBuyerNo() {
		return buyerNo;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setBuyerNo(Long buyerNo) {
		this.buyerNo = buyerNo;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}

}
