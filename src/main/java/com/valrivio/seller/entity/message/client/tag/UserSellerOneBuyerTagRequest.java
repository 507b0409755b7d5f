/*
 * Request message carrying one buyer number and a list of tag relation numbers, the input for
 * binding or unbinding tags for that buyer; it only stores and returns the two values.
 */
package com.valrivio.seller.entity.message.client.tag;

import com.valrivio.seller.entity.message.client.RequestMessage;

import java.util.List;

/**
 * 用户绑定/解绑标签请求
 */
public class UserSellerOneBuyerTagRequest extends RequestMessage {
    private static final long serialVersionUID = -5492750679706579533L;
    private Long buyerNo;// 用户编号
    /**
     * The setter keeps the caller's list instance, so later changes the caller makes to that list
     * show up through the getter.
     */
    private List<String> tagRelationNoList;// 标签编号

    public Long getBuyerNo() {
        return buyerNo;
    }

    public List<String> getTagRelationNoList() {
        return tagRelationNoList;
    }

    public void setBuyerNo(Long buyerNo) {
        this.buyerNo = buyerNo;
    }

    public void setTagRelationNoList(List<String> tagRelationNoList) {
        this.tagRelationNoList = tagRelationNoList;
    }
}
