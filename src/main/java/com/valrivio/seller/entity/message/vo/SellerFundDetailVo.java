package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 资金明细
 */
public class SellerFundDetailVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
