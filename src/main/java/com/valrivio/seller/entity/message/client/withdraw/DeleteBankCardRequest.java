/*
 * Request that removes a bound card, naming it both by record id and by card number. The class
 * does not check that the two match.
 */
package com.valrivio.seller.entity.message.client.withdraw;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 删除银行卡接口请求参数
 */
public class DeleteBankCardRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private Long id; // 银行卡编号
    private String bankCardNo; // 银行卡号

    public void setId(Long id) {
        this.id = id;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
