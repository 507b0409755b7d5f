/*
 * Order states, each with a Chinese label from getMemo. The normal flow runs from Unpay to
 * Complete, and the refund states and Closed are declared after it.
 */
package com.valrivio.seller.entity.enums;

/**
 * 订单状态
 */
public enum OrderStatus {
    Unpay("未付款"),
    Undeliver("未发货"),
    Unreceipt("未收货"),
    Unevaluate("未评价"),
    Complete("已完成"),
    ApplyRefund("申请退款"),
    RefuseRefund("拒绝退款"),
    Refunded("退款成功"),
    Closed("交易关闭");

    private final String memo;

    OrderStatus(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }
}
