/*
 * Request message naming which messages to mark as read, by a UserMessageType and a message id.
 */
package com.valrivio.seller.entity.message.client.message;

import com.valrivio.seller.entity.enums.UserMessageType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 让某一个消息下的所有消息变为可读类
 */
public class MakeUserMessageReadRequest extends RequestMessage {

	private static final long serialVersionUID = -1651149829062248357L;

	private UserMessageType readMsgType;

	/**
	 * Boxed Long, so a request may carry the type alone with a null id; nothing here requires
	 * both.
	 */
	private Long readMsgId;

	public Long getReadMsgId() {
		return readMsgId;
	}

	public UserMessageType getReadMsgType() {
		return readMsgType;
	}

	public void setReadMsgId(Long readMsgId) {
		this.readMsgId = readMsgId;
	}

	public void setReadMsgType(UserMessageType readMsgType) {
		this.readMsgType = readMsgType;
	}
}
