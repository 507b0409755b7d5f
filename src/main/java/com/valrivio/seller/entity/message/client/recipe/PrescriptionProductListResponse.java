package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.ResponseMessage;

import java.util.List;

/**
 *	处方目录下的产品
 */
public class PrescriptionProductListResponse extends ResponseMessage {

    /**
     * Changing this value breaks deserialization of instances serialized with the current one.
     */
    private static final long serialVersionUID = 87235233002122677L;
    /**
     * The property name differs from PrescriptionProductResponse, so the two serialize under
     * different keys.
     */
    private List<PrescriptionProductVo> products;
	
	public List<PrescriptionProductVo> getProducts() {
        return products;
    }

    public void setProducts(List<PrescriptionProductVo> products) {
        this.products = products;
    }

}
