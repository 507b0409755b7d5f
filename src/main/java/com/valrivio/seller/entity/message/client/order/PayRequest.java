/*
 * Carries a payment order id and the password for a balance payment; both are stored exactly as
 * given and returned unchanged by their getters.
 */
package com.valrivio.seller.entity.message.client.order;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 用户余额支付请求
 */
public class PayRequest extends RequestMessage {

    /**
     * Fixed serialization id that Java serialization checks when reading a stored instance back.
     */
    private static final long serialVersionUID = 4667915826648052367L;

    // 支付单号
    private Long payOrderId;

    // 余额支付密码
    private String password;

    public String getPassword() {
        return password;
    }

    public Long getPayOrderId() {
        return payOrderId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayOrderId(Long payOrderId) {
        this.payOrderId = payOrderId;
    }

}
