/*
 * Extends OrderStoreVo with three extra fields, a coupon id, a freight object and a memo, each
 * with a plain getter and setter.
 */
package com.valrivio.seller.entity.message.vo;

public class CreateOrderStoreVo extends OrderStoreVo{
    private static final long serialVersionUID = -5509929419607378342L;

    private Long couponId;

    /**
     * Holds the OrderStoreFreightVo reference it was given. The setter does not copy it, so later
     * changes to that object show through here.
     */
    private OrderStoreFreightVo freight;

    private String memo;

    public Long getCouponId() {
        return couponId;
    }

    public OrderStoreFreightVo getFreight() {
        return freight;
    }

    public String getMemo() {
        return memo;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setFreight(OrderStoreFreightVo freight) {
        this.freight = freight;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
