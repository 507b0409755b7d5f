/*
 * Basic profile settings for a seller's personal center: store name, real name, logo, slogan, memo
 * and contact channels. Every field is a string with only a setter, so the request carries
 * whatever subset the caller filled and leaves the rest null.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 卖家版-个人中心-基本设置请求
 */
public class SellerBasicSettingRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String logoUrl;
    private String memo;
    private String realName;
    private String slogan;
    private String storeName;
    /**
     * telephone, qq and weixin are separate contact fields, and none of them is format-checked in
     * this class.
     */
    private String telephone;
    private String qq;
    private String weixin;

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
