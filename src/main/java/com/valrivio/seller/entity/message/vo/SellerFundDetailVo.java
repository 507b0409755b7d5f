/*
 * One entry in the seller's fund history, with a title, a trade type, a signed amount and a time.
 * Amounts are Integer cents, so an expense of 12.50 reads as -1250 and an absent amount reads as
 * null.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 资金明细
 */
public class SellerFundDetailVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String tradeType; // 交易类型
    private Integer tradeMoney; // 金额(分)，支出为负
    private Date tradeTime; // 交易时间

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTradeType() {
        return tradeType;
    }

    public Integer getTradeMoney() {
        return tradeMoney;
    }

    public Date getTradeTime() {
        return tradeTime;
    }
}
