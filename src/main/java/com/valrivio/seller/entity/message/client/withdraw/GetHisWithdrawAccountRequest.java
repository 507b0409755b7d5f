/*
 * Request for the accounts a user has withdrawn to before, narrowed to one withdrawal channel.
 * Both the channel and the user number are set through setters and may be left null.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.enums.DrawChannelType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 获取用户的历史提现账号请求
 */
public class GetHisWithdrawAccountRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private DrawChannelType channelType;
    private Long userNo;

    public void setChannelType(DrawChannelType channelType) {
        this.channelType = channelType;
    }

    public void setUserNo(Long userNo) {
        this.userNo = userNo;
    }
}
