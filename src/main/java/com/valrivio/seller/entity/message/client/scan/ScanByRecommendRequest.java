/*
 * Carries a share-scan request that names a product code, a recommendation number and the
 * recommender's seller number, on top of the RequestMessage base. The values are only stored and
 * read back, with no checks.
 */
package com.valrivio.seller.entity.message.client.scan;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 分享扫一扫请求
 */
public class ScanByRecommendRequest extends RequestMessage
{

	/**
	 * Fixed serial version, so serialized forms match while the fields stay the same.
	 */
	private static final long serialVersionUID = 8748030040865355099L;
	/** 药品编号 */
	private String productCode;
	/** 推荐单号 */
	private String recipeNo;
	/** 推荐人编号 */
	private Long sellerNo;

	public String getProductCode()
	{
		return productCode;
	}

	public String getRecipeNo()
	{
		return recipeNo;
	}

	public Long getSellerNo()
	{
		return sellerNo;
	}

	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}

	public void setRecipeNo(String recipeNo)
	{
		this.recipeNo = recipeNo;
	}

	public void setSellerNo(Long sellerNo)
	{
		this.sellerNo = sellerNo;
	}

}
