/*
 * One line of a prescription, holding the drug's code, name and spec, the total quantity, and how
 * it is to be taken: method, dose per time, unit, times per day, days and timing against meals. A
 * list of these travels inside PrescriptionRequest next to a PrescriptionVo header. No field is
 * checked or derived from another, so values such as amount are stored exactly as sent.
 */
package com.valrivio.seller.entity.message.client.recipe;

import java.io.Serializable;

/**
 * 	处方内容对象
 */
public class PrescriptionDetailVo implements Serializable {
    private static final long serialVersionUID = -3543936949871872238L;

    private String productCode;		//药品代码
    private String productName;		//商品名称
    private String productSpec; 	//药品规格
    /**
     * Total quantity of the drug, kept apart from the per-dose fields below; nothing here computes
     * it from them.
     */
    private Integer amount;			//药品数量
    private String usageType;		//使用方法(内服富口服)
    private Integer dosageAmount;	//每次服用数量
    private String dosageUnit;		//剂量单位(粒或包)
    private Integer dosageTime;		//每日次数
    /**
     * A String, while dosageTime and dosageAmount are Integers, so the day count is not held as a
     * number here.
     */
    private String dosageDay;		//服用天数
    private String usageTime;		//药品用法(饭前、饭后)
    private String memo;			//备注
	
	public Integer getAmount() {
		return amount;
	}
	
	public Integer getDosageAmount() {
		return dosageAmount;
	}
	
	public String getDosageDay() {
		return dosageDay;
	}
	
	public Integer getDosageTime() {
		return dosageTime;
	}
	
	public String getDosageUnit() {
		return dosageUnit;
	}
	
	public String getMemo() {
		return memo;
	}
	
	public String getProductCode() {
		return productCode;
	}
	
	public String getProductName() {
		return productName;
	}
	
	public String getProductSpec() {
		return productSpec;
	}
	
	public String getUsageTime() {
		return usageTime;
	}
	
	public String getUsageType() {
		return usageType;
	}
	
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	
	public void setDosageAmount(Integer dosageAmount) {
		this.dosageAmount = dosageAmount;
	}
	
	public void setDosageDay(String dosageDay) {
		this.dosageDay = dosageDay;
	}
	
	public void setDosageTime(Integer dosageTime) {
		this.dosageTime = dosageTime;
	}
	
	/**
	 * The parameter is spelled dosageUnite, but it writes dosageUnit. Bean tools name the property
	 * from the method, so the property is still dosageUnit.
	 */
	public void setDosageUnit(String dosageUnite) {
		this.dosageUnit = dosageUnite;
	}
	
	
	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public void setProductSpec(String productSpec) {
		this.productSpec = productSpec;
	}
	
	public void setUsageTime(String usageTime) {
		this.usageTime = usageTime;
	}
	
	public void setUsageType(String usageType) {
		this.usageType = usageType;
	}

}
