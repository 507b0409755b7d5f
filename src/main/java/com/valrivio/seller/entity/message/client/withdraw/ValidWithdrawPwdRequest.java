/*
 * Request message carrying a withdrawal password that is to be checked, held as a plain String.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 验证提现密码接口请求参数
 * 
 */
public class ValidWithdrawPwdRequest extends RequestMessage {
	private static final long serialVersionUID = -2071048412920080685L;
	/**
	 * Stored exactly as set; this class does no hashing, trimming or checks on it.
	 */
	private String withdrawPassword; // 需要验证的提现密碼

	public String getWithdrawPassword() {
		return withdrawPassword;
	}

	public void setWithdrawPassword(String withdrawPassword) {
		this.withdrawPassword = withdrawPassword;
	}

}
