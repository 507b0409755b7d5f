/*
 * Request that saves a withdrawal account for a user under one channel, with the account string,
 * the bank code and the account holder's name.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.enums.DrawChannelType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 记录用户的提现账号请求
 */
public class RecordWithdrawAccountRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private Long userNo;
    private DrawChannelType channelType;
    private String account;
    /**
     * bankCode is set on its own; nothing here ties it to channelType or requires it for any
     * channel.
     */
    private String bankCode;
    private String realName;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setChannelType(DrawChannelType channelType) {
        this.channelType = channelType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserNo(Long userNo) {
        this.userNo = userNo;
    }
}
