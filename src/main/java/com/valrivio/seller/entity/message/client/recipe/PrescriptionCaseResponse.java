/*
 * Response wrapping one PrescriptionCaseVo. The case is held by reference and is null until
 * setPrescriptionCase is called.
 */
package com.valrivio.seller.entity.message.client.recipe;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 	获取处方病案返回
 */
public class PrescriptionCaseResponse extends ResponseMessage {
    private static final long serialVersionUID = -1919176026495814003L;
    
    private PrescriptionCaseVo prescriptionCase;

	public PrescriptionCaseVo getPrescriptionCase() {
		return prescriptionCase;
	}
	
	public void setPrescriptionCase(PrescriptionCaseVo prescriptionCase) {
		this.prescriptionCase = prescriptionCase;
	}
    

}
