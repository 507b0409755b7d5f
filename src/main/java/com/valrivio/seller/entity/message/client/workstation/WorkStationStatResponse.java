/*
 * Seller dashboard figures: the amount available to withdraw and the income for today, the month
 * and all time. The fields are primitive ints, so an absent value reads as 0, not null.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 卖家版-工作站统计响应
 */
public class WorkStationStatResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private int availWithdrawAmt;
    private int todayIncome;
    private int monthIncome;
    private int totalIncome;

    public int getAvailWithdrawAmt() {
        return availWithdrawAmt;
    }

    public int getMonthIncome() {
        return monthIncome;
    }

    public int getTodayIncome() {
        return todayIncome;
    }

    public int getTotalIncome() {
        return totalIncome;
    }
}
