/*
 * Returns a user's orders as a list of OrderInfoVo entries, kept as the same list reference the
 * setter receives.
 */
package com.valrivio.seller.entity.message.client.order;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.OrderInfoVo;

import java.util.List;

public class FindUserOrderResponse extends ResponseMessage {
    private static final long serialVersionUID = 5830791348771831563L;

    private List<OrderInfoVo> orders;

    public List<OrderInfoVo> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderInfoVo> orders) {
        this.orders = orders;
    }

}
