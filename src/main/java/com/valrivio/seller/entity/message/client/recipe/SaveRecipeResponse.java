/*
 * Response returning a recipe number after a save, stored as a plain String that is null until
 * set.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 功能描述:保存处方(客户端) <br>
 **/
public class SaveRecipeResponse extends ResponseMessage {

	private static final long serialVersionUID = 9040236334392882635L;
	private String recipeNo;// 处方编号

	public String getRecipeNo() {
		return recipeNo;
	}

	public void setRecipeNo(String recipeNo) {
		this.recipeNo = recipeNo;
	}

}
