/*
 * Paged workstation request for users who follow the store, with a name search. Paging comes from
 * PageRequest.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.entity.message.client.PageRequest;

/**
 * 卖家版-工作站-获取关注店铺用户列表请求
 */
public class GetAttentionUserListRequest extends PageRequest {

    private static final long serialVersionUID = 1L;

    /**
     * Reuses LoginOrRegistType, mobile or weixin, as the data type filter.
     */
    private LoginOrRegistType dataType;
    private String searchName;

    public void setDataType(LoginOrRegistType dataType) {
        this.dataType = dataType;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
