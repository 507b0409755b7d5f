/*
 * Request that sends a whole prescription: one PrescriptionVo header plus a list of
 * PrescriptionDetailVo lines. Both are held by reference exactly as set and are null until their
 * setters are called.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.RequestMessage;

import java.util.List;

/**
 *	处方信息(包括产品信息)
 */
public class PrescriptionRequest extends RequestMessage {
    private static final long serialVersionUID = 819105135077321500L;

    private PrescriptionVo                  prescription;
    /**
     * The list is stored without copying, so later changes to the caller's list show through the
     * getter.
     */
    private List<PrescriptionDetailVo>      prescriptionDetails;
    
    public PrescriptionVo getPrescription() {
        return prescription;
    }
    public List<PrescriptionDetailVo> getPrescriptionDetails() {
        return prescriptionDetails;
    }

    public void setPrescription(PrescriptionVo prescription) {
        this.prescription = prescription;
    }
    public void setPrescriptionDetails(List<PrescriptionDetailVo> prescriptionDetails) {
        this.prescriptionDetails = prescriptionDetails;
    }

}
