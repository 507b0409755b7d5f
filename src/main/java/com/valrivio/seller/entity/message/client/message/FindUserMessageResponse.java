/*
 * Response message carrying a list of UserMessageVo; the list object set is the one returned, with
 * no copy, and it stays null until setMessageList is called.
 */
package com.valrivio.seller.entity.message.client.message;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.UserMessageVo;

import java.util.List;

/**
 * 查看消息回应类
 */
public class FindUserMessageResponse extends ResponseMessage {

	private static final long serialVersionUID = -6964141664525533193L;

	private List<UserMessageVo> messageList;

	public List<UserMessageVo> getMessageList() {
		return messageList;
	}

	public void setMessageList(List<UserMessageVo> messageList) {
		this.messageList = messageList;
	}
}
