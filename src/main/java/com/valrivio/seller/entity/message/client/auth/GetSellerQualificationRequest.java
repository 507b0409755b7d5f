/*
 * Request for a seller's certification details, scoped by SellerType. sellerType has only a setter
 * and stays null if it is never set.
 */
package com.valrivio.seller.entity.message.client.auth;

import com.valrivio.seller.entity.enums.SellerType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 专家版获取认证信息请求
 */
public class GetSellerQualificationRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private SellerType sellerType;

    public void setSellerType(SellerType sellerType) {
        this.sellerType = sellerType;
    }
}
