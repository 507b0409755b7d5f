/*
 * Message box categories, each with a Chinese label from getMemo. FindUserMessageRequest filters
 * by one of them.
 */
package com.valrivio.seller.entity.enums;

/**
 * 消息盒子消息类型
 */
public enum UserMessageType {
    Product("商品消息"),
    Attention("关注消息"),
    Order("订单消息");

    private final String memo;

    UserMessageType(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }
}
