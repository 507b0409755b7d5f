/*
 * Serializable header of a prescription, holding a case number, the diagnosis text, a picture URL
 * and the seller's name. It has plain getters and setters with no checks.
 */
package com.valrivio.seller.entity.message.client.recipe;

import java.io.Serializable;

public class PrescriptionVo implements Serializable {
    private static final long serialVersionUID = 7588477578086028723L;
    
    /**
     * Same name and Long type as caseNo in PrescriptionCaseVo.
     */
    private Long caseNo;
    private String diagnosis;
    private String pictureUrl;
    private String sellerName;
	
	public Long getCaseNo() {
		return caseNo;
	}
	
	public String getDiagnosis() {
		return diagnosis;
	}
	
	public String getPictureUrl() {
		return pictureUrl;
	}
	
	public String getSellerName() {
		return sellerName;
	}
	
	public void setCaseNo(Long caseNo) {
		this.caseNo = caseNo;
	}
	
	public void setDiagnosis(String diagnosis) {
		this.diagnosis = diagnosis;
	}
	
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}
	
	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

}
