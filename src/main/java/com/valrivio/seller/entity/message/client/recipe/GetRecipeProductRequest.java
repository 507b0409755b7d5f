/*
 * Request naming one recipe by its number. Its response type, GetRecipeProductResponse, carries a
 * field of the same name.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 功能描述:获取处方中的产品 <br>
 **/
public class GetRecipeProductRequest extends RequestMessage {

	private static final long serialVersionUID = 6278035022539170693L;
	private String recipeNo;

	public String getRecipeNo() {
		return recipeNo;
	}

	public void setRecipeNo(String recipeNo) {
		this.recipeNo = recipeNo;
	}

}
