/*
 * Response message pairing one OrderInfoDetailVo with a list of OrderInfoProductVo entries. Both
 * are stored and returned as the same references passed to the setters, and both are null until
 * set.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.message.client.ResponseMessage;

import java.util.List;

public class OrderInfoDetailResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private OrderInfoDetailVo orderInfo;
    private List<OrderInfoProductVo> products;

    public OrderInfoDetailVo getOrderInfo() {
        return orderInfo;
    }

    public List<OrderInfoProductVo> getProducts() {
        return products;
    }

    public void setOrderInfo(OrderInfoDetailVo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setProducts(List<OrderInfoProductVo> products) {
        this.products = products;
    }
}
