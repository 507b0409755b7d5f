/*
 * Request message that names one recipe to delete by its number, adding only that field to the
 * inherited request envelope.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 功能描述:删除处方 <br>
 **/
public class DelRecipeRequest extends RequestMessage {

	private static final long serialVersionUID = 5560021362075892735L;
	/**
	 * Plain String with no check in this class, so it stays null until setRecipeNo is called.
	 */
	private String recipeNo;

	public String getRecipeNo() {
		return recipeNo;
	}

	public void setRecipeNo(String recipeNo) {
		this.recipeNo = recipeNo;
	}

}
