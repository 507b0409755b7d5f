/*
 * Request to change a product count in a recipe; it declares no fields of its own.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 修改处方商品数量请求
 */
public class ModifyCountForRecipeRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;
}
