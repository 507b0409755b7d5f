/*
 * Followed-store list request that adds no fields to RequestMessage.
 */
package com.valrivio.seller.entity.message.client.store;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 关注的店铺列表请求
 */
public class AttentionListRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;
}
