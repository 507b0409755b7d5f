/*
 * Response message for one seller order. It holds the buyer and order numbers, a creation time
 * kept as a String, the logistics number and type, the order items, and three Integer totals.
 * Every accessor is plain except getTotalCommission. That method reads the UserInfo singleton on
 * each call and hides the commission unless the current seller's auth status is Success.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.LogisticsType;
import com.valrivio.seller.entity.enums.SellerAuthStatus;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.SellerOrderItemsVo;

import java.util.List;

public class SellerOrderDetailResponse extends ResponseMessage {
	private static final long serialVersionUID = -1438346L;

	private Long buyerNo;

	private String createTime;

	private String logisticsNo;

	private LogisticsType logisticsType;

	private List<SellerOrderItemsVo> orderItems;

	private Long orderNo;

	private Integer productTotal;

	private Integer totalCommission;
	
	private Integer totalMoney;

	public Long getBuyerNo() {
		return buyerNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getLogisticsNo() {
		return logisticsNo;
	}

	public LogisticsType getLogisticsType() {
		return logisticsType;
	}

	public List<SellerOrderItemsVo> getOrderItems() {
		return orderItems;
	}

	public Long getOrderNo() {
		return orderNo;
	}

	public Integer getProductTotal() {
		return productTotal;
	}

	/**
	 * The result depends on global state when the value is read, not when it was set. If UserInfo
	 * reports SellerAuthStatus.Success, the stored value comes back; otherwise the result is null.
	 * For example, after setTotalCommission(500), a seller whose status is null or anything other
	 * than Success reads null, not 500.
	 */
	public Integer getTotalCommission() {
		if(UserInfo.getInstance().getSellerAuthStatus() != null && UserInfo.getInstance().getSellerAuthStatus() == SellerAuthStatus.Success)
			return totalCommission;
		else
			return null;
	}

	public Integer getTotalMoney() {
		return totalMoney;
	}

	public void setBuyerNo(Long buyerNo) {
		this.buyerNo = buyerNo;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setLogisticsNo(String logisticsNo) {
		this.logisticsNo = logisticsNo;
	}

	public void setLogisticsType(LogisticsType logisticsType) {
		this.logisticsType = logisticsType;
	}

	public void setOrderItems(List<SellerOrderItemsVo> orderItems) {
		this.orderItems = orderItems;
	}

	public void setOrderNo(Long orderNo) {
		this.orderNo = orderNo;
	}

	public void setProductTotal(Integer productTotal) {
		this.productTotal = productTotal;
	}

	/**
	 * Stores the value whatever the auth status is. Whether a caller can see it is decided later,
	 * in getTotalCommission.
	 */
	public void setTotalCommission(Integer totalCommission) {
		this.totalCommission = totalCommission;
	}

	public void setTotalMoney(Integer totalMoney) {
		this.totalMoney = totalMoney;
	}

}
