/*
 * Response payload holding a list of label strings for the client. The setter keeps the given list
 * reference, and the getter returns that same list, which stays null until set.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.ResponseMessage;

import java.util.List;

public class HotLabelListResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    /**
     * 热门旗舰店和仓库标签搜索列表
     */
    private List<String>  hotLabelList;

    public List<String> getHotLabelList() {
        return hotLabelList;
    }

    public void setHotLabelList(List<String> hotLabelList) {
        this.hotLabelList = hotLabelList;
    }

}
