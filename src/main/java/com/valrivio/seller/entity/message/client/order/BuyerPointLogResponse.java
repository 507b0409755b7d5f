/*
 * Returns a buyer's point value together with a list of point log entries; both are nullable and
 * held by reference.
 */
package com.valrivio.seller.entity.message.client.order;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.UserBuyerPointLogVo;

import java.util.List;

public class BuyerPointLogResponse extends ResponseMessage {
    private static final long serialVersionUID = -7376973463530818032L;

    /**
     * Integer wrapper, so an absent value reads as null rather than zero.
     */
    private Integer point;

    private List<UserBuyerPointLogVo> pointLogList;

    public Integer getPoint() {
        return point;
    }

    public List<UserBuyerPointLogVo> getPointLogList() {
        return pointLogList;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setPointLogList(List<UserBuyerPointLogVo> pointLogList) {
        this.pointLogList = pointLogList;
    }

}
