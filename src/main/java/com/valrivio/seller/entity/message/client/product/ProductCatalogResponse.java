/*
 * Response payload describing one catalog level with CatalogBasicVo entries: the current node's
 * ID, its child list and a sibling-level list. It mirrors ProductCatalogFilterResponse field for
 * field but uses CatalogBasicVo instead of BasicCatalogVo, so the two are not interchangeable.
 */
package com.valrivio.seller.entity.message.client.product;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.CatalogBasicVo;

import java.util.List;

public class ProductCatalogResponse extends ResponseMessage {
    private static final long serialVersionUID = 1L;
    //当前分区ID
    private Integer parentId;
    //当前分区子列表
    private List<CatalogBasicVo> childList;
    //兄分区子列表
    private List<CatalogBasicVo> rootList;

    public List<CatalogBasicVo> getChildList() {
        return childList;
    }

    public Integer getParentId() {
        return parentId;
    }

    public List<CatalogBasicVo> getRootList() {
        return rootList;
    }

    /**
     * Keeps the caller's list reference, and a null argument is stored as is.
     */
    public void setChildList(List<CatalogBasicVo> childList) {
        this.childList = childList;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setRootList(List<CatalogBasicVo> rootList) {
        this.rootList = rootList;
    }
}
