/*
 * Response carrying a recipe number, built only through its constructor, which also hands an error
 * code and message to ResponseMessage.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 功能描述:处方(名称)单号返回 <br>
 **/
public class RecipeNoResponse extends ResponseMessage {
	/**
	 * The constructor overwrites this default, so the field holds whatever recipeNo was passed,
	 * null included.
	 */
	private String recipeNo = "";

	public RecipeNoResponse(String errorCode, String errorMsg, String recipeNo) {
		super(errorCode, errorMsg);
		this.recipeNo = recipeNo;
	}

	public String getRecipeNo() {
		return recipeNo;
	}

	public void setRecipeNo(String recipeNo) {
		this.recipeNo = recipeNo;
	}

}
