/*
 * Request for the prescription products listed under one catalog, with a Page for paging through
 * them.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Page;

/**
 *	获取目录下的处方产品
 */
public class GetPrescriptionProductRequest extends RequestMessage {

    private static final long serialVersionUID = -7870609298171445288L;
    
    /**
     * Boxed Integer like page's reference, so both stay null until their setters are called.
     */
    private Integer		catalogId;
    private Page		page;
    
    public Integer getCatalogId() {
        return catalogId;
    }
    
    public Page getPage() {
        return page;
    }
    
    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }
    
    public void setPage(Page page) {
        this.page = page;
    }

}
