/*
 * Time window for listing orders, from today only up to everything.
 */
package com.valrivio.seller.entity.enums;

/**
 * 订单查询范围
 */
public enum OrdersQueryRange {
    Today, //今日
    ThisMonth, //本月
    All; //全部
}
