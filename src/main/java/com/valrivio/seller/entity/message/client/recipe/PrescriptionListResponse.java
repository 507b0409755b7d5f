package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.ResponseMessage;

import java.util.List;

/**
 *	处方列表(医生展示使用)
 */
public class PrescriptionListResponse extends ResponseMessage {
    /**
     * Changing this value breaks deserialization of instances serialized with the current one.
     */
    private static final long serialVersionUID = 3663974434790437604L;

    /**
     * Returned by reference and may be null.
     */
    private List<PrescriptionListVo> prescriptions;

    public List<PrescriptionListVo> getPrescriptions() {
        return prescriptions;
    }

    public void setPrescriptions(List<PrescriptionListVo> prescriptions) {
        this.prescriptions = prescriptions;
    }

}
