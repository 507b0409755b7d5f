/*
 * Response holding a recipe's number and name together with its products as SellerProductVo
 * entries.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.SellerProductVo;

import java.util.List;

/**
 * 功能描述:获取处方中的产品(客户端) <br>
 **/
public class GetRecipeProductResponse extends ResponseMessage {

	private static final long serialVersionUID = -8971246552118193934L;
	private String recipeNo;// 处方编号
	private String recipeName;// 处方名称
	/**
	 * The setter stores the caller's list itself, not a copy, so later changes to that list show
	 * through getProductList.
	 */
	private List<SellerProductVo> productList;// 产品列表

	public List<SellerProductVo> getProductList() {
		return productList;
	}

	public String getRecipeName() {
		return recipeName;
	}

	public String getRecipeNo() {
		return recipeNo;
	}

	public void setProductList(List<SellerProductVo> productList) {
		this.productList = productList;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public void setRecipeNo(String recipeNo) {
		this.recipeNo = recipeNo;
	}

}
