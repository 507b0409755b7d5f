/*
 * Withdrawal states, each with a Chinese label from getMemo. Processing means pending, and Success
 * and Fail are the outcomes.
 */
package com.valrivio.seller.entity.enums;

/**
 * 提现状态
 */
public enum WithdrawStatus {
    Processing("处理中"),
    Success("提现成功"),
    Fail("提现失败");

    private final String memo;

    WithdrawStatus(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }
}
