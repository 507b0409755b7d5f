/*
 * Response returning a list of RecipeVo entries. The list is stored and returned by reference,
 * without copying.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.RecipeVo;

import java.util.List;

/**
 * 功能描述:获取处方列表(卖家) <br>
 **/

public class RecipeListResponse extends ResponseMessage {

	private static final long serialVersionUID = 8953235337705705297L;
	private List<RecipeVo> recipeList;

	public List<RecipeVo> getRecipeList() {
		return recipeList;
	}

	public void setRecipeList(List<RecipeVo> recipeList) {
		this.recipeList = recipeList;
	}
}
