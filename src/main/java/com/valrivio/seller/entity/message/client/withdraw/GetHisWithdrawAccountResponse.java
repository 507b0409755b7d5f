/*
 * Response message listing a user's past, commonly used withdrawal accounts as WithdrawAccountVo
 * items.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.WithdrawAccountVo;

import java.util.List;

/**
 * @description 获取历史常用账号响应
 */
public class GetHisWithdrawAccountResponse extends ResponseMessage {
	private static final long serialVersionUID = 603944230439858L;
	/**
	 * Holds the list passed to the setter as it is, or null if none was set.
	 */
	private List<WithdrawAccountVo> voList;

	public List<WithdrawAccountVo> getVoList() {
		return voList;
	}

	public void setVoList(List<WithdrawAccountVo> voList) {
		this.voList = voList;
	}
}
