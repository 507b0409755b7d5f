/*
 * Paged request for a seller's store orders, narrowed by a query range and an order status on top
 * of the paging fields from PageRequest.
 */
package com.valrivio.seller.entity.message.client.workstation;

import com.valrivio.seller.entity.enums.OrderStatus;
import com.valrivio.seller.entity.enums.OrdersQueryRange;
import com.valrivio.seller.entity.message.client.PageRequest;

/**
 * 卖家版-工作站-我的收入-交易订单列表(通用)请求
 */
public class MyStoreOrdersRequest extends PageRequest {

    private static final long serialVersionUID = 1L;

    private Long sellerNo;
    private OrdersQueryRange queryRange;
    /**
     * Left null when not set; the class gives no default status or range.
     */
    private OrderStatus orderStatus;

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setQueryRange(OrdersQueryRange queryRange) {
        this.queryRange = queryRange;
    }

    public void setSellerNo(Long sellerNo) {
        this.sellerNo = sellerNo;
    }
}
