/*
 * Holds the freight charged for one store under one delivery type, with a no-arg bean constructor
 * and an all-fields constructor.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.enums.DeliveryType;

import java.io.Serializable;

public class OrderStoreFreightVo implements Serializable {

	private static final long serialVersionUID = 8978858346792255019L;
	
	private Long storeId;//卖家门店标识
	private DeliveryType deliveryType;//配送方式
	private Integer freightMoney;//运费
	
	public OrderStoreFreightVo() {

	}

	public DeliveryType getDeliveryType() {
		return deliveryType;
	}

	public Integer getFreightMoney() {
		return freightMoney;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setDeliveryType(DeliveryType deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setFreightMoney(Integer freightMoney) {
		this.freightMoney = freightMoney;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	/**
	 * Sets all three fields as given; freightMoney is an Integer and may be null, which nothing
	 * here rejects.
	 */
	public OrderStoreFreightVo(Long storeId, DeliveryType deliveryType,
			Integer freightMoney) {
		super();
		this.storeId = storeId;
		this.deliveryType = deliveryType;
		this.freightMoney = freightMoney;
	}
	
}
