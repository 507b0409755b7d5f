/*
 * Returns the signed-in account's balance, points, auth state, seller type and feature flags to
 * the client through getters only. No field is written here, so an object starts empty until it is
 * filled from outside.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.enums.SellerAuthStatus;
import com.valrivio.seller.entity.enums.SellerType;
import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.GroupPushLimit;

/**
 * 获得用户信息响应
 */
public class UserInfoResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    /**
     * point and userId are wrapper types and stay null when absent. The int fields below default
     * to 0, so a missing money value cannot be told apart from a zero balance.
     */
    private Integer point;
    private Long userId;
    private int money;
    private int withdrawMoney;
    private Bool hasWithdrawPwd;
    private SellerAuthStatus sellerAuthStatus;
    /**
     * Kept beside sellerAuthStatus, but the class does not tie the two together, so a reason may
     * be present whatever the status is.
     */
    private String authFailReason;
    private Bool hasSellerInfoIntegrity;
    private SellerType sellerType;
    private GroupPushLimit groupPushLimit;
    private Bool isPrescriptionDoc;

    public String getAuthFailReason() {
        return authFailReason;
    }

    public GroupPushLimit getGroupPushLimit() {
        return groupPushLimit;
    }

    public Bool getHasSellerInfoIntegrity() {
        return hasSellerInfoIntegrity;
    }

    public Bool getHasWithdrawPwd() {
        return hasWithdrawPwd;
    }

    public Bool getIsPrescriptionDoc() {
        return isPrescriptionDoc;
    }

    public int getMoney() {
        return money;
    }

    public Integer getPoint() {
        return point;
    }

    public SellerAuthStatus getSellerAuthStatus() {
        return sellerAuthStatus;
    }

    public SellerType getSellerType() {
        return sellerType;
    }

    public Long getUserId() {
        return userId;
    }

    public int getWithdrawMoney() {
        return withdrawMoney;
    }
}
