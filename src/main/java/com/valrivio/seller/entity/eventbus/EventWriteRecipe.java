/*
 * Event payload for writing a prescription, carrying a PrescriptionDetailVo and a sign URL string.
 * There is no constructor that takes them, so both stay null until their setters are called.
 */
package com.valrivio.seller.entity.eventbus;

import com.valrivio.seller.entity.message.client.recipe.PrescriptionDetailVo;

/**
 * 填写处方
 * 
 */

public class EventWriteRecipe {
	PrescriptionDetailVo prescriptionDetailVo;

	public PrescriptionDetailVo getPrescriptionDetailVo() {
		return prescriptionDetailVo;
	}

	public String getSignUrl() {
		return signUrl;
	}

	public void setPrescriptionDetailVo(
			PrescriptionDetailVo prescriptionDetailVo) {
		this.prescriptionDetailVo = prescriptionDetailVo;
	}

	public void setSignUrl(String signUrl) {
		this.signUrl = signUrl;
	}

	String signUrl;

}
