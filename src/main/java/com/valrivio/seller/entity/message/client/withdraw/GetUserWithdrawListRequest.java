/*
 * Paged request for the seller's withdrawal records; it adds no fields to PageRequest.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.message.client.PageRequest;

/**
 * 卖家版-提现记录请求
 */
public class GetUserWithdrawListRequest extends PageRequest {

    private static final long serialVersionUID = 1L;
}
