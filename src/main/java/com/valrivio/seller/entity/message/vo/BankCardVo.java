/*
 * One bound bank card as returned in a card list: bank name and code, card type, card number, and
 * the record id used to refer to it. Getters only.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 银行卡
 */
public class BankCardVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String bankName;
    private String bankCardType;
    private String bankCardNo;
    private String bankCode;
    private Long id;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public Long getId() {
        return id;
    }
}
