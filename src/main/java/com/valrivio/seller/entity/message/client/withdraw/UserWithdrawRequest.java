/*
 * Request to withdraw money through a chosen channel. It carries the amount, the holder's real
 * name, the withdrawal password, and both an alipayAccount field and a bank card number field.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.enums.DrawChannelType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 卖家版-提现请求
 */
public class UserWithdrawRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private DrawChannelType channelType;
    private String realName;
    private Integer money;
    private String withdrawPassword;
    /**
     * Both destination fields can be set together, and nothing here links either of them to
     * channelType.
     */
    private String alipayAccount;
    private String bankCardNo;

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setChannelType(DrawChannelType channelType) {
        this.channelType = channelType;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setWithdrawPassword(String withdrawPassword) {
        this.withdrawPassword = withdrawPassword;
    }
}
