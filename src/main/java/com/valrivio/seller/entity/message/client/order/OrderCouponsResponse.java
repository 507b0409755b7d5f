/*
 * Returns coupons grouped in a map from a Long key to a list of CouponVo, with the setter keeping
 * the very map it is given.
 */
package com.valrivio.seller.entity.message.client.order;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.CouponVo;

import java.util.List;
import java.util.Map;

public class OrderCouponsResponse extends ResponseMessage {
    private static final long serialVersionUID = -238561220378219361L;

    private Map<Long, List<CouponVo>> couponsMap;

    public Map<Long, List<CouponVo>> getCouponsMap() {
        return couponsMap;
    }

    public void setCouponsMap(Map<Long, List<CouponVo>> couponsMap) {
        this.couponsMap = couponsMap;
    }

}
