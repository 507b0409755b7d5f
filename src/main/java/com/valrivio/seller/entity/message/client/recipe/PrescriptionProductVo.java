/*
 * Serializable view of one product listed under a prescription catalog. It holds the catalog's id
 * and name, the product's code, name, spec, picture and an Integer putaway value. It also holds
 * default usage and dosage fields, whose names and types match the dosage fields of
 * PrescriptionDetailVo. It is returned in lists by PrescriptionProductListResponse and
 * PrescriptionProductResponse.
 */
package com.valrivio.seller.entity.message.client.recipe;

import java.io.Serializable;
import java.util.Date;

//处方下的产品
public class PrescriptionProductVo  implements Serializable{

    private static final long serialVersionUID = 700462363958280445L;
    
    private Integer catalogId;      // 所属类名Id
    private String catalogName;     // 类名
    private String  productCode;    //产品编号
    private String  productName;    //产品名称
    private String  productSpec;    //产品规格
    /**
     * Set to the time the object is constructed, so a new instance starts non-null. Java
     * deserialization restores the stored value instead of running this initializer. The getter
     * returns this same mutable Date, not a copy.
     */
    private Date    updateTime = new Date();
    private String  productPicture; //产品图片 
    /**
     * An Integer code; this class defines no meaning for its values.
     */
    private Integer putaway;
    private String useMemo; //使用说明
    private String usageTime;// 医嘱(饭前...)
    private String usageType;// 使用方式
    private Integer dosageTime;// 使用次数
    private Integer dosageAmount;// 使用数量
    private String dosageUnit;// 使用单位
    /**
     * Like PrescriptionDetailVo, dosageDay is a String, while dosageTime and dosageAmount are
     * Integers.
     */
    private String dosageDay;// 使用说明(天数)
	
	public Integer getCatalogId() {
		return catalogId;
	}
	
	public String getCatalogName() {
		return catalogName;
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
	
	public String getProductCode() {
		return productCode;
	}
	
	public String getProductName() {
		return productName;
	}
	
	public String getProductPicture() {
		return productPicture;
	}
	
	public String getProductSpec() {
		return productSpec;
	}
	
	public Integer getPutaway() {
		return putaway;
	}
	
	public Date getUpdateTime() {
		return updateTime;
	}
	
	public String getUsageTime() {
		return usageTime;
	}
	
	public String getUsageType() {
		return usageType;
	}
	
	public String getUseMemo() {
		return useMemo;
	}
	
	public void setCatalogId(Integer catalogId) {
		this.catalogId = catalogId;
	}
	
	public void setCatalogName(String catalogName) {
		this.catalogName = catalogName;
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
	
	public void setDosageUnit(String dosageUnit) {
		this.dosageUnit = dosageUnit;
	}
	
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public void setProductPicture(String productPicture) {
		this.productPicture = productPicture;
	}
	
	public void setProductSpec(String productSpec) {
		this.productSpec = productSpec;
	}
	
	public void setPutaway(Integer putaway) {
		this.putaway = putaway;
	}
	
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	
	public void setUsageTime(String usageTime) {
		this.usageTime = usageTime;
	}
	
	public void setUsageType(String usageType) {
		this.usageType = usageType;
	}
	
	public void setUseMemo(String useMemo) {
		this.useMemo = useMemo;
	}

}
