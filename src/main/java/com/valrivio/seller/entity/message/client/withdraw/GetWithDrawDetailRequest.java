/*
 * Request message naming, by its withdrawal number, the withdrawal record whose details are
 * wanted.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 提现详情接口接收参数实体
 * 
 */
public class GetWithDrawDetailRequest extends RequestMessage {

    private static final long serialVersionUID = -7427897079517772764L;

    private Long drawNo; // 提现编号

    public Long getDrawNo() {
        return drawNo;
    }

    public void setDrawNo(Long drawNo) {
        this.drawNo = drawNo;
    }
}
