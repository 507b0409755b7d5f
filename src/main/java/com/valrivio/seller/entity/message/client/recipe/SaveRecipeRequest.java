/*
 * Request that saves a recipe under a number and name with a list of ProductVo items.
 * GetRecipeProductResponse returns SellerProductVo entries instead, so the two sides use different
 * product types.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.vo.ProductVo;

import java.util.List;

/**
 * 功能描述:保存处方 <br>
 **/
public class SaveRecipeRequest extends RequestMessage {

	private static final long serialVersionUID = 9191251573049308825L;
	private String recipeNo;// 处方编号
	private String recipeName;// 处方名称
	/**
	 * Stored by reference as given; an empty or null list is not rejected by this class.
	 */
	private List<ProductVo> productList;// 产品列表

	public List<ProductVo> getProductList() {
		return productList;
	}

	public String getRecipeName() {
		return recipeName;
	}

	public String getRecipeNo() {
		return recipeNo;
	}

	public void setProductList(List<ProductVo> productList) {
		this.productList = productList;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public void setRecipeNo(String recipeNo) {
		this.recipeNo = recipeNo;
	}

}
