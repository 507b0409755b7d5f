/*
 * A saved withdrawal account, holding only the account string behind a getter.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 提现账号
 */
public class WithdrawAccountVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String account;

    public String getAccount() {
        return account;
    }
}
