/*
 * Workstation prescription list request with no fields beyond RequestMessage's.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 卖家版-工作站-处方列表请求
 */
public class RecipeListRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;
}
