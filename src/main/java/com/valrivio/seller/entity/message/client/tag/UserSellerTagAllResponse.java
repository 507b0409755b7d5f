/*
 * Response message returning a buyer's tag relations as a list of UserSellerTagVo; any other
 * response fields come from ResponseMessage.
 */
package com.valrivio.seller.entity.message.client.tag;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.UserSellerTagVo;

import java.util.List;

/**
 * 查询用户标签回复
 */
public class UserSellerTagAllResponse extends ResponseMessage {

    private static final long serialVersionUID = -5492750679706579533L;
    /**
     * Null until setTagVoList is called; the getter hands back the same list instance that was
     * set.
     */
    private List<UserSellerTagVo> tagVoList; // 标签关系集合

    public List<UserSellerTagVo> getTagVoList() {
        return tagVoList;
    }

    public void setTagVoList(List<UserSellerTagVo> tagVoList) {
        this.tagVoList = tagVoList;
    }
}
