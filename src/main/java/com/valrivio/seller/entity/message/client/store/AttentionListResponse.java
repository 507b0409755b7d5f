/*
 * Followed-store list response carrying only the inherited code and msg.
 */
package com.valrivio.seller.entity.message.client.store;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 关注的店铺列表响应
 */
public class AttentionListResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;
}
