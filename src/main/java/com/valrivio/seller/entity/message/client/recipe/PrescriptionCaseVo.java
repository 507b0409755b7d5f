/*
 * Serializable record of one prescription case, holding the patient's identity, contact details,
 * birth date, marriage status and allergy data. Every field is a boxed number or a String with a
 * plain getter and setter. Any field may therefore be null, and no value is validated here.
 */
package com.valrivio.seller.entity.message.client.recipe;

import java.io.Serializable;

/**
 * 	处方病案返回对象
 */
public class PrescriptionCaseVo implements Serializable {
    private static final long serialVersionUID = -2459084157423855593L;
    
    private Long caseNo; 		//病例编号
    private String name; 		//名称
    /**
     * An Integer code; this class defines no meaning for its values.
     */
    private Integer sex; 		//性别
    private String mobile;		//手机号
    private String address; 	//地址
    /**
     * Kept as a String, so no date format is enforced by this class.
     */
    private String birthDate; 	//出生日期
    private String marriage; 	//婚姻
    /**
     * An Integer, while the details sit in drugMemo as text. Nothing in this class keeps the two
     * consistent.
     */
    private Integer drug;		//过敏药物
    private String drugMemo;	//药物详情
	
	public String getAddress() {
		return address;
	}
	
	public String getBirthDate() {
		return birthDate;
	}
	
	public Long getCaseNo() {
		return caseNo;
	}
	
	public Integer getDrug() {
		return drug;
	}
	
	public String getDrugMemo() {
		return drugMemo;
	}
	
	public String getMarriage() {
		return marriage;
	}
	
	public String getMobile() {
		return mobile;
	}
	
	public String getName() {
		return name;
	}
	
	public Integer getSex() {
		return sex;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
	
	public void setCaseNo(Long caseNo) {
		this.caseNo = caseNo;
	}
	
	public void setDrug(Integer drug) {
		this.drug = drug;
	}
	
	public void setDrugMemo(String drugMemo) {
		this.drugMemo = drugMemo;
	}
	
	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setSex(Integer sex) {
		this.sex = sex;
	}
}
