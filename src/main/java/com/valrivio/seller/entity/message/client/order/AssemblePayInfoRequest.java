/*
 * Names a payment order by its number and the payment provider to use, as input for assembling
 * payment information; both fields stay null until their setters are called.
 */
package com.valrivio.seller.entity.message.client.order;

import com.valrivio.seller.entity.enums.PaymentProvider;
import com.valrivio.seller.entity.message.client.RequestMessage;

public class AssemblePayInfoRequest extends RequestMessage {
    private static final long serialVersionUID = 5384903415732L;

    private Long payOrderNo;// 支付单号

    /**
     * Typed as the PaymentProvider enum, so only that enum's constants or null can be set.
     */
    private PaymentProvider payMethod; // 支付方式

    public PaymentProvider getPayMethod() {
        return payMethod;

    }

    public Long getPayOrderNo() {
        return payOrderNo;
    }

    public void setPayMethod(PaymentProvider payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayOrderNo(Long payOrderNo) {
        this.payOrderNo = payOrderNo;
    }
}
