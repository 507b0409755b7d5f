/*
 * Asks for the share content of one ShareType, carrying a store id, a product code and a
 * recommendation number. Nothing here decides which of these a given share type needs. All four
 * are plain values set and read through accessors.
 */
package com.valrivio.seller.entity.message.client.share;

import com.valrivio.seller.entity.enums.ShareType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 获取分享内容请求信息
 */
public class GetShareContentRequest extends RequestMessage {

	/**
	 * Fixed serial version for serialized forms of this request.
	 */
	private static final long serialVersionUID = 684678327403113832L;
	/** 分享类型 */
	private ShareType shareType;
	/** 店铺编号 */
	private Long storeId;
	/** 药品编号 */
	private String productCode;
	/** 推荐单号 */
	private String recipeNo;

	public String getProductCode() {
		return productCode;
	}

	public String getRecipeNo() {
		return recipeNo;
	}

	public ShareType getShareType() {
		return shareType;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setRecipeNo(String recipeNo) {
		this.recipeNo = recipeNo;
	}

	public void setShareType(ShareType shareType) {
		this.shareType = shareType;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

}
