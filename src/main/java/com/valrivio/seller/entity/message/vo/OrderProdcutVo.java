/*
 * Carries one order line: a product code, a quantity, and the seller and store it belongs to.
 * Setters suit bean-style filling, while the two argument constructors fill it in one call.
 * Nothing here checks that fields are set or that count is positive.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

public class OrderProdcutVo implements Serializable {

	private static final long serialVersionUID = 3543647019616553830L;
	private String productCode;//商品编码
	private Integer count;//商品数量
	private Long sellerStoreId;//商家门店ID
	private Long sellerNo;//商家编号
	
	
	public OrderProdcutVo() {

	}
	public Integer getCount() {
		return count;
	}
	public String getProductCode() {
		return productCode;
	}
	public Long getSellerNo() {
		return sellerNo;
	}
	public Long getSellerStoreId() {
		return sellerStoreId;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public void setSellerNo(Long sellerNo) {
		this.sellerNo = sellerNo;
	}
	public void setSellerStoreId(Long sellerStoreId) {
		this.sellerStoreId = sellerStoreId;
	}
	/**
	 * Leaves sellerNo null.
	 */
	public OrderProdcutVo(String productCode, Integer count,Long sellerStoreId) {
		this.productCode = productCode;
		this.count = count;
		this.sellerStoreId = sellerStoreId;
	}
	/**
	 * sellerNo comes before sellerStoreId, and both are Long, so swapping the two arguments still
	 * compiles.
	 */
	public OrderProdcutVo(String productCode, Integer count,Long sellerNo,Long sellerStoreId) {
		this.productCode = productCode;
		this.count = count;
		this.sellerNo = sellerNo;
		this.sellerStoreId = sellerStoreId;
	}
}
