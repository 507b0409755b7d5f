/*
 * Carries a seller's store profile back to the client: names, logo, slogan, store id, contact
 * handles and three Bool switches. The class has only getters, so nothing in it writes a field,
 * and each field stays null until it is filled from outside the class.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 卖家版-个人中心-店铺基本信息响应
 */
public class SellerStoreInfoResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private String memo;
    private String realName;
    private String storeName;
    private String logoUrl;
    private String slogan;
    private Long sellerStoreId;
    private String telephone;
    private String qq;
    private String weixin;
    /**
     * The three isOpen fields use the project's Bool type rather than boolean, so an unset switch
     * reads as null, not false, and callers must handle that third state.
     */
    private Bool isOpenMobile;
    private Bool isOpenRealName;
    private Bool isOpenWorkplace;

    public Bool getIsOpenMobile() {
        return isOpenMobile;
    }

    public Bool getIsOpenRealName() {
        return isOpenRealName;
    }

    public Bool getIsOpenWorkplace() {
        return isOpenWorkplace;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMemo() {
        return memo;
    }

    public String getQq() {
        return qq;
    }

    public String getRealName() {
        return realName;
    }

    public Long getSellerStoreId() {
        return sellerStoreId;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWeixin() {
        return weixin;
    }
}
