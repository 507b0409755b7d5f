/*
 * Holds one product row in a seller's product list, with prices, stock, sales, commission, putaway
 * state and a selection flag. Identity is the product code alone: equals and hashCode both use it,
 * so instances in a HashSet or HashMap collapse by code even when selection or prices differ.
 * getCommission gates the value on the current seller auth status, as the product and order values
 * do.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.SellerAuthStatus;

import java.io.Serializable;

public class SellerProductVo implements Serializable {

	private static final long serialVersionUID = 1449696718293942845L;

	private String productCode;// 商品编号
	private String productName;// 商品名称
	private String productImgUrl;// 商品图片地址
	private Integer productPrice;// 商品价格
	private Integer productSalesPrice;// 商品销售价格
	private Integer productCount;// 商品实际库存(销售库存)
	private Integer salesTotal;// 商品销量
	private Integer commission;// 佣金
	private Bool putaway;
	/**
	 * Primitive, false until setSelected is called, and not part of equals.
	 */
	private boolean isSelected;

	@Override
	public boolean equals(Object o) {
		// Null is never equal, and the same reference is equal before any field is compared.
		if (o == null) {
			return false;
		}
		if (this == o) {
			return true;
		}
		// Compares only product codes, so two rows with the same code but different isSelected are
		// equal; this instance's code must be set, since equals is called on it.
		SellerProductVo p = (SellerProductVo) o;

		return this.getProductCode().equals(p.getProductCode());
	}

	@Override
	public int hashCode() {
		// A null code hashes to 0; using the same field as equals keeps equal rows in the same
		// hash bucket.
		return productCode == null ? 0 : productCode.hashCode();
	}

	public Integer getCommission() {
		UserInfo info = UserInfo.getInstance();
		// Returns null unless UserInfo.getInstance() reports Success, checked on each read.
		if (info.getSellerAuthStatus() == null || info.getSellerAuthStatus() != SellerAuthStatus.Success) {
			return null;
		}
		return commission;
	}

	public String getProductCode() {
		return productCode;
	}

	public Integer getProductCount() {
		return productCount;
	}

	public String getProductImgUrl() {
		return productImgUrl;
	}

	public String getProductName() {
		return productName;
	}

	public Integer getProductPrice() {
		return productPrice;
	}

	public Integer getProductSalesPrice() {
		return productSalesPrice;
	}

	public Bool getPutaway() {
		return putaway;
	}

	public Integer getSalesTotal() {
		return salesTotal;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setCommission(Integer commission) {
		this.commission = commission;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductCount(Integer productCount) {
		this.productCount = productCount;
	}

	public void setProductImgUrl(String productImgUrl) {
		this.productImgUrl = productImgUrl;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(Integer productPrice) {
		this.productPrice = productPrice;
	}

	public void setProductSalesPrice(Integer productSalesPrice) {
		this.productSalesPrice = productSalesPrice;
	}

	public void setPutaway(Bool putaway) {
		this.putaway = putaway;
	}

	public void setSalesTotal(Integer salesTotal) {
		this.salesTotal = salesTotal;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
