/*
 * Holds what a scanned code resolved to: a QRCodeType plus whichever of product code, seller
 * number, recommendation number or store id that type uses. Each scan method sets the type and its
 * own fields in one call, and the plain setters change a single field.
 */
package com.valrivio.seller.entity.message.client.scan;

import com.valrivio.seller.entity.enums.QRCodeType;

import java.io.Serializable;

/**
 * 扫一扫信息
 */
public class ScanRequest implements Serializable {

	/** 编号类型 */
	private QRCodeType qrCodeType;
	/** 药品编号 */
	private String productCode;
	/** 推荐人编号 */
	private Long sellerNo;
	/** 推荐单号 */
	private String recipeNo;
	/** 店铺编号 */
	private Long storeId;

	public String getProductCode() {
		return productCode;
	}

	public QRCodeType getQrCodeType() {
		return qrCodeType;
	}

	public String getRecipeNo() {
		return recipeNo;
	}

	public Long getSellerNo() {
		return sellerNo;
	}

	public Long getStoreId() {
		return storeId;
	}

	/**
	 * Marks a product code shared by a seller. It does not clear fields set by earlier calls, so
	 * after scanStore(5L) then scanProduct(...), storeId is still 5.
	 */
	public void scanProduct(Long sellerNo, String productCode) {
		this.qrCodeType = QRCodeType.Product;
		this.sellerNo = sellerNo;
		this.productCode = productCode;
	}

	/**
	 * Same pattern as scanProduct, but for a recommendation number. productCode and storeId keep
	 * any earlier values.
	 */
	public void scanRecipe(Long sellerNo, String recipeNo) {
		this.qrCodeType = QRCodeType.Recipe;
		this.sellerNo = sellerNo;
		this.recipeNo = recipeNo;
	}

	/**
	 * Sets only storeId. It differs from scanStore only in the type it records.
	 */
	public void scanSellerStore(Long storeId) {
		this.qrCodeType = QRCodeType.SellerStore;
		this.storeId = storeId;
	}

	public void scanStore(Long storeId) {
		this.qrCodeType = QRCodeType.Store;
		this.storeId = storeId;
	}

	/**
	 * Records a product code with no seller, so sellerNo keeps any earlier value.
	 */
	public void scanSubstance(String productCode) {
		this.qrCodeType = QRCodeType.Substance;
		this.productCode = productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setQrCodeType(QRCodeType qrCodeType) {
		this.qrCodeType = qrCodeType;
	}

	public void setRecipeNo(String recipeNo) {
		this.recipeNo = recipeNo;
	}

	public void setSellerNo(Long sellerNo) {
		this.sellerNo = sellerNo;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

}
