/*
 * One withdrawal record: its number, amount in cents, time and current status. A withdrawal of
 * 100.00 reads as 10000, and because the amount is an Integer, a missing amount is null.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.enums.WithdrawStatus;

import java.io.Serializable;
import java.util.Date;

/**
 * 提现记录
 */
public class WithdrawVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long drawNo;
    private Integer tradeMoney; // 提现金额(分)
    private Date tradeTime; // 提现时间
    private WithdrawStatus status; // 当前状态

    public Long getDrawNo() {
        return drawNo;
    }

    public Integer getTradeMoney() {
        return tradeMoney;
    }

    public Date getTradeTime() {
        return tradeTime;
    }

    public WithdrawStatus getStatus() {
        return status;
    }
}
