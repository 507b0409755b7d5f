/*
 * Users who follow the store, as UserVo items. userList has only a getter and is null until it is
 * populated, which is not the same as an empty list.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.UserVo;
import java.util.List;

/**
 * 卖家版-工作站-获取关注店铺用户列表响应
 */
public class GetAttentionUserListResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private List<UserVo> userList;

    public List<UserVo> getUserList() {
        return userList;
    }
}
