/*
 * Workstation request about one seller tag, identified by tagRelationNo and tagName, with a list
 * of UserVo users attached.
 */
package com.valrivio.seller.entity.message.client.tag;

import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.vo.UserVo;
import java.util.List;

/**
 * 卖家版-工作站-查询某个标签下的所有用户请求
 */
public class UserSellerTagRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String tagRelationNo;
    private String tagName;
    /**
     * Held by reference from setUserList, so later edits to the caller's list show up in this
     * request.
     */
    private List<UserVo> userList;

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagRelationNo(String tagRelationNo) {
        this.tagRelationNo = tagRelationNo;
    }

    public void setUserList(List<UserVo> userList) {
        this.userList = userList;
    }
}
