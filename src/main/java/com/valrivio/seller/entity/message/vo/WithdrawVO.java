package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 提现记录
 */
public class WithdrawVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long drawNo;

    public Long getDrawNo() {
        return drawNo;
    }
}
