/*
 * Request for the detail of one order, named by its number; a null orderNo is not rejected here.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 卖家版-工作站-我的收入-订单详情请求
 */
public class SellerOrderDetailRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private Long orderNo;

    public void setOrderNo(Long orderNo) {
        this.orderNo = orderNo;
    }
}
