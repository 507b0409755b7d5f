/*
 * Request for one level of the prescription catalog, chosen by the id of the parent catalog.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 获取处方目录(一级或二级)
 */
public class GetPrescriptionCatalogRequest extends RequestMessage {

    private static final long serialVersionUID = 3784985686613188289L;

    /**
     * Boxed Integer, so it is null when the caller never sets it rather than defaulting to zero.
     */
    private Integer parentCatalogId;

    public Integer getParentCatalogId() {
        return parentCatalogId;
    }

    public void setParentCatalogId(Integer parentCatalogId) {
        this.parentCatalogId = parentCatalogId;
    }



}
