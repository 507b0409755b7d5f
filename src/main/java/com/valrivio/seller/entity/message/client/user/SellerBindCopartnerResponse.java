/*
 * Response message for promoter binding that returns the promoter's name.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 绑定推广员返回
 */
public class SellerBindCopartnerResponse extends ResponseMessage {
    private static final long serialVersionUID = 9822332L;
    /**
     * Null until a name is set.
     */
    private String copartnerName;  //@推广员姓名

    public String getCopartnerName() {
        return copartnerName;
    }

    public void setCopartnerName(String copartnerName) {
        this.copartnerName = copartnerName;
    }
}
