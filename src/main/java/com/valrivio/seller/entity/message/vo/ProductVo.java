/*
 * Carries a product as offered by a seller's store: codes, names, two prices, stock, sales, flags
 * and order limits. Most members are plain accessors, and two carry logic. getCommission hides the
 * commission unless the current user's seller auth status is Success. invalid reports whether the
 * product is off sale or deleted.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.SellerAuthStatus;

import java.io.Serializable;

public class ProductVo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String productCode;
	private String productName;
	private String productManufacturer;
	/**
	 * productPrice and productSalesPrice are separate values; nothing here relates one to the
	 * other.
	 */
	private Integer productPrice;//挂网价
	private Integer productSalesPrice;//销售价
	/**
	 * Bool fields can be null; invalid treats a null putway or deleted as invalid.
	 */
	private Bool putway;
	private Bool deleted;
	private String productImgUrl;
	private Integer catalogId;//导航ID
	private Long sellerNo;//商家
	private Long storeId;//门店编号
	private Long sellerStoreId;//商家门店ID
	private String storeName;//门店名称
	private Integer productCount;//商品实际库存
	private Bool isJoinStore;//是否参与多门店零售
	private Integer total;//商品销量
	private Bool isJoinRecipe;//是否参与处方
	private Long activityId;//活动ID
	private Integer commission;//佣金比例
	/**
	 * Primitive, so it reads 0 when never set, unlike the Integer fields, which read null.
	 */
	private int freightFee;//运费
	private Bool rxFlag;// true-处方药
	private String rxTips;// 处方提示信息
	private String productStaticUrl;
	private String limitedOrderTips;// 限购提示文字
	/**
	 * limitedOrderNumber and isLimitedOrder are set independently; nothing here checks a count
	 * against the limit.
	 */
	private Integer limitedOrderNumber;// 限购数量
	private Bool isLimitedOrder;// 是否限购
	
	public Long getActivityId() {
		return activityId;
	}
	public Integer getCatalogId() {
		return catalogId;
	}
	/**
	 * Reads UserInfo.getInstance() on every call, so the result depends on the auth status at read
	 * time, not when the value was set. Any status other than Success, null included, yields null.
	 */
	public Integer getCommission() {
		UserInfo info = UserInfo.getInstance();
		if(info.getSellerAuthStatus()==null||info.getSellerAuthStatus() != SellerAuthStatus.Success){
			return null;
		}
		return commission;
	}
	public Bool getDeleted() {
		return deleted;
	}
	public int getFreightFee() {
		return freightFee;
	}
	public Bool getIsJoinRecipe() {
		return isJoinRecipe;
	}
	public Bool getIsJoinStore() {
		return isJoinStore;
	}
	public Bool getIsLimitedOrder() {
		return isLimitedOrder;
	}
	public Integer getLimitedOrderNumber() {
		return limitedOrderNumber;
	}
	public String getLimitedOrderTips() {
		return limitedOrderTips;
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
	public String getProductManufacturer() {
		return productManufacturer;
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
	public String getProductStaticUrl() {
		return productStaticUrl;
	}
	public Bool getPutway() {
		return putway;
	}
	public Bool getRxFlag() {
		return rxFlag;
	}
	public String getRxTips() {
		return rxTips;
	}
	public Long getSellerNo() {
		return sellerNo;
	}
	public Long getSellerStoreId() {
		return sellerStoreId;
	}
	public Long getStoreId() {
		return storeId;
	}
	public String getStoreName() {
		return storeName;
	}
	public Integer getTotal() {
		return total;
	}
	/**
	 * Valid only when putway is TRUE and deleted is FALSE; every other combination, null included,
	 * counts as invalid. Example: putway TRUE and deleted TRUE gives true; putway TRUE and deleted
	 * FALSE gives false; putway null gives true whatever deleted holds.
	 */
	public boolean invalid(){
		if(this.putway != Bool.TRUE || this.deleted != Bool.FALSE){
			return true;
		}
		return false;
	}
	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}
	public void setCatalogId(Integer catalogId) {
		this.catalogId = catalogId;
	}
	/**
	 * Stores the value unconditionally. The auth check happens only on read, so Java
	 * serialization, which writes the field, keeps the value even when the getter hides it.
	 */
	public void setCommission(Integer commission) {
		this.commission = commission;
	}
	public void setDeleted(Bool deleted) {
		this.deleted = deleted;
	}
	public void setFreightFee(int freightFee) {
		this.freightFee = freightFee;
	}
	public void setIsJoinRecipe(Bool isJoinRecipe) {
		this.isJoinRecipe = isJoinRecipe;
	}
	public void setIsJoinStore(Bool isJoinStore) {
		this.isJoinStore = isJoinStore;
	}
	public void setIsLimitedOrder(Bool isLimitedOrder) {
		this.isLimitedOrder = isLimitedOrder;
	}
	public void setLimitedOrderNumber(Integer limitedOrderNumber) {
		this.limitedOrderNumber = limitedOrderNumber;
	}
	public void setLimitedOrderTips(String limitedOrderTips) {
		this.limitedOrderTips = limitedOrderTips;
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
	public void setProductManufacturer(String productManufacturer) {
		this.productManufacturer = productManufacturer;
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
	public void setProductStaticUrl(String productStaticUrl) {
		this.productStaticUrl = productStaticUrl;
	}
	public void setPutway(Bool putway) {
		this.putway = putway;
	}
	public void setRxFlag(Bool rxFlag) {
		this.rxFlag = rxFlag;
	}
	public void setRxTips(String rxTips) {
		this.rxTips = rxTips;
	}
	public void setSellerNo(Long sellerNo) {
		this.sellerNo = sellerNo;
	}
	public void setSellerStoreId(Long sellerStoreId) {
		this.sellerStoreId = sellerStoreId;
	}
	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public void setTotal(Integer total) {
		this.total = total;
	}

}
