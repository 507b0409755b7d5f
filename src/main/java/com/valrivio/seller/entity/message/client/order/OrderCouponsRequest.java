/*
 * Carries an order amount and a list of FindUserCouponsVo query entries for a coupon lookup on an
 * order; neither field is checked or defaulted.
 */
package com.valrivio.seller.entity.message.client.order;

import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.vo.FindUserCouponsVo;

import java.util.List;

public class OrderCouponsRequest extends RequestMessage {

    private static final long serialVersionUID = 476678061137985152L;

    // 订单金额
    private Integer orderMoney;

    // 请求参数信息
    private List<FindUserCouponsVo> requestVo;


    /**
     * Returns the Integer wrapper, so callers get null when no amount was set and must not unbox
     * it blindly.
     */
    public Integer getOrderMoney() {
        return orderMoney;
    }


    public List<FindUserCouponsVo> getRequestVo() {
        return requestVo;
    }


    public void setOrderMoney(Integer orderMoney) {
        this.orderMoney = orderMoney;
    }


    public void setRequestVo(List<FindUserCouponsVo> requestVo) {
        this.requestVo = requestVo;
    }

    


}
