/*
 * Response for a tag's users: the tagRelationNo plus the UserVo list. It carries no tagName, so a
 * caller that needs the name must keep it from the request.
 */
package com.valrivio.seller.entity.message.client.tag;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.UserVo;
import java.util.List;

/**
 * 卖家版-工作站-查询某个标签下的所有用户响应
 */
public class UserSellerTagResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private String tagRelationNo;
    private List<UserVo> userList;

    public String getTagRelationNo() {
        return tagRelationNo;
    }

    public List<UserVo> getUserList() {
        return userList;
    }
}
