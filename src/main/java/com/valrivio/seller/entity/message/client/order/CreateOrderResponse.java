/*
 * Reports the outcome of creating orders: the numbers of the orders made, one payment order
 * number, the total amount payable, and a list of products. All four fields stay null until set,
 * and the lists are stored by reference.
 */
package com.valrivio.seller.entity.message.client.order;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.ProductVo;

import java.util.List;

public class CreateOrderResponse extends ResponseMessage {
    private static final long serialVersionUID = 32506521859227248L;

    // 订单单号
    private List<Long> orderNoList;

    // 支付单号
    private Long payOrderNo;

    // 订单应付总额
    private Integer orderPayMoney;

    /**
     * Holds ProductVo entries filled only by whoever builds the response; the class itself never
     * sets it, so it remains null unless the setter is called.
     */
    private List<ProductVo> errorAmountList;

    public List<ProductVo> getErrorAmountList() {
        return errorAmountList;
    }

    public List<Long> getOrderNoList() {
        return orderNoList;
    }

    /**
     * Returns the Integer wrapper, so an unset total comes back as null rather than zero.
     */
    public Integer getOrderPayMoney() {
        return orderPayMoney;
    }

    public Long getPayOrderNo() {
        return payOrderNo;
    }

    public void setErrorAmountList(List<ProductVo> errorAmountList) {
        this.errorAmountList = errorAmountList;
    }

    public void setOrderNoList(List<Long> orderNoList) {
        this.orderNoList = orderNoList;
    }

    public void setOrderPayMoney(Integer orderPayMoney) {
        this.orderPayMoney = orderPayMoney;
    }

    public void setPayOrderNo(Long payOrderNo) {
        this.payOrderNo = payOrderNo;
    }
}
