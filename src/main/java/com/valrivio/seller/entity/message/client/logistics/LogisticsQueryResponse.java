/*
 * Logistics query response with no fields of its own, only the inherited code and msg.
 */
package com.valrivio.seller.entity.message.client.logistics;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 物流查询响应
 */
public class LogisticsQueryResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;
}
