/*
 * Order list request that adds nothing to the common RequestMessage fields.
 */
package com.valrivio.seller.entity.message.client.order;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 我的订单-订单列表请求
 */
public class FindUserOrderRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;
}
