/*
 * Response returning one level of catalog entries together with the id of the parent they were
 * listed under.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.ResponseMessage;

import java.util.List;

/**
 * 返回处方目录(一级或二级)
 */
public class PrescriptionCatalogResponse extends ResponseMessage {

    private static final long serialVersionUID = 4815669645016402053L;
    /**
     * Named parentId, while the request field is parentCatalogId, so the two messages expose
     * different property names.
     */
    private Integer parentId;
    private List<PrescriptionCatalogVo> catalogList;

    public List<PrescriptionCatalogVo> getCatalogList() {
        return catalogList;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setCatalogList(List<PrescriptionCatalogVo> catalogList) {
        this.catalogList = catalogList;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

}
