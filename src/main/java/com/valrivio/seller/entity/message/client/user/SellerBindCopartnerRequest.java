/*
 * Request message for binding a promoter, holding an action type as a free string next to the
 * promoter's number.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 绑定推广员请求
 *
 */
public class SellerBindCopartnerRequest extends RequestMessage {

    private static final long serialVersionUID = 982468992L;
    /**
     * A plain String rather than an enum, so any value is accepted at this level.
     */
    private String actionType;  //@操作类型
    private Long copartnerNo;

    public String getActionType() {
        return actionType;
    }

    public Long getCopartnerNo() {
        return copartnerNo;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCopartnerNo(Long copartnerNo) {
        this.copartnerNo = copartnerNo;
    }
}
