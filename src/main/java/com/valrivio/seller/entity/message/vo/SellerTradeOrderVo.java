/*
 * Summarizes one trade order for the seller view: buyer, order number, status, money totals,
 * product count, timestamps as text, product image addresses and an integral status code. Apart
 * from getCommission, which returns null unless the current UserInfo seller auth status is
 * Success, every member is a plain accessor.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.enums.OrderStatus;
import com.valrivio.seller.entity.enums.SellerAuthStatus;

import java.io.Serializable;
import java.util.List;

public class SellerTradeOrderVo implements Serializable{

	private static final long serialVersionUID = -23324341L;
	
	private Long buyerNo;//买家编号
	private Long orderNo;//订单编号
	private OrderStatus orderStatus;//订单状态
	private Integer totalMoney;//合计金额
	private Integer commission;//佣金
	private Integer productTotal;//商品总数
	/**
	 * Both times are kept as strings; no parsing or format is applied here.
	 */
	private String createTime;//订单创建时间
	private String statusChangeTime;//最后修改时间
	/**
	 * The getter returns the stored list itself, so a caller changing it changes this order's
	 * list.
	 */
	private List<String> productImgs;// 商品图片地址集合
	/**
	 * Primitive int, so it reads 0 when never set.
	 */
	private int integralStatus;// 积分领取状态

	public Long getBuyerNo() {
		return buyerNo;
	}

	/**
	 * Checked against the current UserInfo on each read, so the same object can show or hide
	 * commission depending on who is logged in; the setter stores the value regardless.
	 */
	public Integer getCommission() {
		UserInfo info = UserInfo.getInstance();
		if(info.getSellerAuthStatus()==null||info.getSellerAuthStatus() != SellerAuthStatus.Success){
			return null;
		}
		return commission;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getIntegralStatus() {
		return integralStatus;
	}

	public Long getOrderNo() {
		return orderNo;
	}

	public OrderStatus getOrderStatus() {
		return orderStatus;
	}

	public List<String> getProductImgs() {
		return productImgs;
	}

	public Integer getProductTotal() {
		return productTotal;
	}

	public String getStatusChangeTime() {
		return statusChangeTime;
	}

	public Integer getTotalMoney() {
		return totalMoney;
	}

	public void setBuyerNo(Long buyerNo) {
		this.buyerNo = buyerNo;
	}

	public void setCommission(Integer commission) {
		this.commission = commission;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setIntegralStatus(int integralStatus) {
		this.integralStatus = integralStatus;
	}

	public void setOrderNo(Long orderNo) {
		this.orderNo = orderNo;
	}

	public void setOrderStatus(OrderStatus orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setProductTotal(Integer productTotal) {
		this.productTotal = productTotal;
	}

	public void setStatusChangeTime(String statusChangeTime) {
		this.statusChangeTime = statusChangeTime;
	}

	public void setTotalMoney(Integer totalMoney) {
		this.totalMoney = totalMoney;
	}

}
