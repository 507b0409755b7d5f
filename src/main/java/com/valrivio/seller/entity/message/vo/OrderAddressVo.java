package com.valrivio.seller.entity.message.vo;

/**
 * 订单收货地址vo
 */
public class OrderAddressVo {
}
