/*
 * Response message carrying an order number, a store name, Integer logistics and service scores,
 * and a list of OrderInfoProductCommentVo entries. The two scores sit on the response as a whole,
 * while per-product entries sit in the list.
 */
package com.valrivio.seller.entity.message.vo;

import com.valrivio.seller.entity.message.client.ResponseMessage;

import java.util.List;

public class GoProductCommentResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private Integer logisticsScore;

    private Long orderNo;

    /**
     * Null until set, and the getter and setter pass the same list reference straight through.
     * Callers that iterate the list must handle null as well as an empty list.
     */
    private List<OrderInfoProductCommentVo> products;

    private Integer serviceScore;

    private String storeName;

    public Integer getLogisticsScore() {
        return logisticsScore;
    }

    public Long getOrderNo() {
        return orderNo;
    }

    public List<OrderInfoProductCommentVo> getProducts() {
        return products;
    }

    public Integer getServiceScore() {
        return serviceScore;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setLogisticsScore(Integer logisticsScore) {
        this.logisticsScore = logisticsScore;
    }

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }

    public void setProducts(List<OrderInfoProductCommentVo> products) {
        this.products = products;
    }

    public void setServiceScore(Integer serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
