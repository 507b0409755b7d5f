/*
 * Response message reporting, as a Bool, whether a withdrawal password has been set.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 判断是否设置提现密码接口返回
 * 
 */
public class SetWithdrawPwdResponse extends ResponseMessage {
	private static final long serialVersionUID = -8839173300054194851L;
	/**
	 * Starts as Bool.FALSE, so a response built without calling the setter reports no password;
	 * the setter can still store null.
	 */
	private Bool hasWithdrawPwd=Bool.FALSE;

	public Bool getHasWithdrawPwd() {
        return hasWithdrawPwd;
    }

    public void setHasWithdrawPwd(Bool hasWithdrawPwd) {
        this.hasWithdrawPwd = hasWithdrawPwd;
    }
}
