/*
 * Response message with the details of one withdrawal record: its number, WithdrawStatus, type,
 * time, amount, the amount after the withdrawal and a memo. Each field is a plain holder filled
 * through its setter, and any of them may be left null.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.enums.WithdrawStatus;
import com.valrivio.seller.entity.message.client.ResponseMessage;

import java.util.Date;

/**
 * 提现详情接口返回时实体
 * 
 */
public class GetWithDrawDetailResponse extends ResponseMessage {
    private static final long serialVersionUID = 6039468646730439858L;

    private Long drawNo; // 提现编号
    private WithdrawStatus status; // 当前状态
    private String tradeType; // 提现类型
    /**
     * java.util.Date is mutable and the getter returns the stored instance, so changes made
     * through it alter this response.
     */
    private Date tradeTime; // 提现时间
    /**
     * Amounts are Integer values and may be null; this class does not fix their unit.
     */
    private Integer tradeMoney; // 提现金额
    /**
     * Stored on its own; nothing here works it out from tradeMoney.
     */
    private Integer afterMoney; // 提现后金额
    private String memo; // 备注

    public Integer getAfterMoney() {
        return afterMoney;
    }

    public Long getDrawNo() {
        return drawNo;
    }

    public String getMemo() {
        return memo;
    }

    public WithdrawStatus getStatus() {
        return status;
    }

    public Integer getTradeMoney() {
        return tradeMoney;
    }

    public Date getTradeTime() {
        return tradeTime;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setAfterMoney(Integer afterMoney) {
        this.afterMoney = afterMoney;
    }

    public void setDrawNo(Long drawNo) {
        this.drawNo = drawNo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setStatus(WithdrawStatus status) {
        this.status = status;
    }

    public void setTradeMoney(Integer tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public void setTradeTime(Date tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
