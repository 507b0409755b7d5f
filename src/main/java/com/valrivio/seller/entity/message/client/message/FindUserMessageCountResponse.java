/*
 * Response message mapping each UserMessageType to a UserMessageVo; a type can appear at most once
 * because map keys are unique, and the map is passed by reference without copying.
 */
package com.valrivio.seller.entity.message.client.message;

import com.valrivio.seller.entity.enums.UserMessageType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.UserMessageVo;

import java.util.Map;

/**
 * 未读消息数量回应类
 */
public class FindUserMessageCountResponse extends ResponseMessage {

	private static final long serialVersionUID = 3295161490832114140L;

	private Map<UserMessageType, UserMessageVo> messageAndCount;

	public Map<UserMessageType, UserMessageVo> getMessageAndCount() {
		return messageAndCount;
	}

	public void setMessageAndCount(Map<UserMessageType, UserMessageVo> messageAndCount) {
		this.messageAndCount = messageAndCount;
	}
}
