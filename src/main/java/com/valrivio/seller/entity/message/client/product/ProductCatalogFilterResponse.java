/*
 * Response payload describing one level of a catalog tree: the ID of the current node, its child
 * entries and a second list of sibling-level entries, all as BasicCatalogVo.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.BasicCatalogVo;

import java.util.List;

public class ProductCatalogFilterResponse extends ResponseMessage {
    private static final long serialVersionUID = 1L;
    //当前分区ID
    private Integer parentId;
    //当前分区子列表
    private List<BasicCatalogVo> childList;
    //兄分区子列表
    private List<BasicCatalogVo> rootList;

    public List<BasicCatalogVo> getChildList() {
        return childList;
    }

    public Integer getParentId() {
        return parentId;
    }

    public List<BasicCatalogVo> getRootList() {
        return rootList;
    }

    /**
     * Stores the list reference as given, without copying, so later changes made by the caller
     * show through getChildList.
     */
    public void setChildList(List<BasicCatalogVo> childList) {
        this.childList = childList;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setRootList(List<BasicCatalogVo> rootList) {
        this.rootList = rootList;
    }
}
