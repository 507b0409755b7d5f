package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.ResponseMessage;

import java.util.List;

/**
 *	处方目录下的产品
 */
public class PrescriptionProductResponse extends ResponseMessage {
    /**
     * Changing this value breaks deserialization of instances serialized with the current one.
     */
    private static final long serialVersionUID = -8949689467101279204L;

    /**
     * Same element type as PrescriptionProductListResponse, but the property is named
     * prescriptionProducts.
     */
    private List<PrescriptionProductVo> prescriptionProducts;

    public List<PrescriptionProductVo> getPrescriptionProducts() {
        return prescriptionProducts;
    }

    public void setPrescriptionProducts(List<PrescriptionProductVo> prescriptionProducts) {
        this.prescriptionProducts = prescriptionProducts;
    }

}
