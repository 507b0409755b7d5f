/*
 * Request message for a logistics query: an order number, a LogisticsType code, an OrderStatus,
 * and three free strings for sort field, sort direction and display template. Fields are stored
 * without checks, so any may be null.
 */
package com.valrivio.seller.entity.message.client.logistics;

import com.valrivio.seller.entity.enums.LogisticsType;
import com.valrivio.seller.entity.enums.OrderStatus;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 物流查询请求类
 */
public class LogisticsQueryRequest extends RequestMessage {

	private static final long serialVersionUID = -1438023344L;

	/** 业务编号 */
    private Long bizOrderNo;

    /**查询排序字段名**/
    private String order;

    /**查询排序升降**/
    private String ord;

	/**快递公司编号**/
	private LogisticsType code;

    /**显示模板**/
    private String show;

    /**订单状态**/
    private OrderStatus orderStatus;

	public Long getBizOrderNo() {
		return bizOrderNo;
	}

	/**
	 * Returns a LogisticsType, not a String, despite the name code.
	 */
	public LogisticsType getCode() {
		return code;
	}

	/**
	 * ord and order are separate String fields with near-identical names; mixing up their setters
	 * compiles silently, since both take a String.
	 */
	public String getOrd() {
		return ord;
	}

	public String getOrder() {
		return order;
	}

	public OrderStatus getOrderStatus() {
		return orderStatus;
	}

	public String getShow() {
		return show;
	}

	public void setBizOrderNo(Long bizOrderNo) {
		this.bizOrderNo = bizOrderNo;
	}

	public void setCode(LogisticsType code) {
		this.code = code;
	}

	public void setOrd(String ord) {
		this.ord = ord;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setOrderStatus(OrderStatus orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setShow(String show) {
		this.show = show;
	}
}
