/*
 * Request for an order's detail; it adds no fields to RequestMessage.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 我的订单-订单详情请求
 */
public class OrderInfoDetailRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;
}
