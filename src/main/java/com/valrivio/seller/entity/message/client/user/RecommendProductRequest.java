/*
 * Request message for pushing a product to a buyer from a recipe, carrying the buyer number, the
 * product code and the recipe number.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 食谱推送商品请求
 * 
 * 
 */
public class RecommendProductRequest extends RequestMessage {
	private static final long serialVersionUID = -2230138293127688611L;

	private Long buyerNo;// 用户编号
	/**
	 * The product code and recipe number are strings while the buyer number is a Long, so an unset
	 * buyer reads as null rather than zero.
	 */
	private String productCode;// 商品编码
	private String recipeNo;// 食谱编号

	public Long getBuyerNo() {
		return buyerNo;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getRecipeNo() {
		return recipeNo;
	}

	public void setBuyerNo(Long buyerNo) {
		this.buyerNo = buyerNo;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setRecipeNo(String recipeNo) {
		this.recipeNo = recipeNo;
	}

}
