/*
 * Response message holding six nullable Integer income figures for a seller. Four of them carry
 * comments marking them as amounts in fen; today's and total income carry no unit comment. Each
 * field has a plain getter and setter with no checks. A field that was never set reads back as
 * null rather than zero.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.message.client.ResponseMessage;

public class MyIncomeDetailResponse extends ResponseMessage {
	private static final long serialVersionUID = -14380108737342L;
	// 账户余额（分）
	private Integer accountBalance;
	// 可提现余额（分）
	private Integer availWithdrawAmt;
	// 预估收益（分）
	private Integer estimateIncome;
	// 已提现金额（分）
	private Integer hasWithdrawAmt;
	// 今日收益
	private Integer todayIncome;
	// 累计收益
	private Integer totalIncome;

	/**
	 * Returns null until setAccountBalance is called, and unboxing that null into an int throws
	 * NullPointerException. The other five getters behave the same way.
	 */
	public Integer getAccountBalance() {
		return accountBalance;
	}

	public Integer getAvailWithdrawAmt() {
		return availWithdrawAmt;
	}

	public Integer getEstimateIncome() {
		return estimateIncome;
	}

	public Integer getHasWithdrawAmt() {
		return hasWithdrawAmt;
	}

	public Integer getTodayIncome() {
		return todayIncome;
	}

	public Integer getTotalIncome() {
		return totalIncome;
	}

	public void setAccountBalance(Integer accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setAvailWithdrawAmt(Integer availWithdrawAmt) {
		this.availWithdrawAmt = availWithdrawAmt;
	}

	public void setEstimateIncome(Integer estimateIncome) {
		this.estimateIncome = estimateIncome;
	}

	public void setHasWithdrawAmt(Integer hasWithdrawAmt) {
		this.hasWithdrawAmt = hasWithdrawAmt;
	}

	public void setTodayIncome(Integer todayIncome) {
		this.todayIncome = todayIncome;
	}

	public void setTotalIncome(Integer totalIncome) {
		this.totalIncome = totalIncome;
	}
}
