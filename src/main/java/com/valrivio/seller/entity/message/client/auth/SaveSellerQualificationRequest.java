/*
 * Request message that carries the qualification details a seller submits to be saved: seller type
 * and gender as enums, and name, certificate numbers, photos, location, workplace and contact
 * fields as strings. It mirrors the qualification response but has no user number, and it holds
 * its auth status as a free String rather than the SellerAuthStatus enum. Each getter and setter
 * only reads or writes one field, with no validation, so any field may arrive null or empty.
 */
package com.valrivio.seller.entity.message.client.auth;

import com.valrivio.seller.entity.enums.GenderType;
import com.valrivio.seller.entity.enums.SellerType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 保存卖家信息请求类
 */
public class SaveSellerQualificationRequest extends RequestMessage {

	/**
	 * Fixes the Java serialization version id; instances written under one value will not
	 * deserialize if this number changes.
	 */
	private static final long serialVersionUID = -1434343516L;

	/** 执业证编号 */
	private String practingCertNo;

    /** 执业证图片 */
    private String practingCertPhoto;

    /** 资格证编号 */
    private String qualCertNo;

    /** 医生名字 */
    private String realName;

    /** 性别 */
    private GenderType gender;

    /** 联系电话 */
    private String deptTelNo;

    /** 定点零售商类型 */
    private SellerType sellerType;

    /** 省 */
    private String province;

    /** 市 */
    private String city;

    /** 所在医院 */
    private String hospitalName;

    /** 职务  */
    private String position;

    /** 职称  */
    private String jobTitle;

    /** 工作公司 */
    private String workCompany;

    /** 公司电话 */
    private String companyTelNo;

    /** 科室名称 */
    private String deptName;

    /** 身份证号码 */
    private String idCardNo;

    /** 身份证照片 */
    private String idCardPhoto;

    /** 工商注册照片 */
    private String workCardPhoto;

    /** 卖家认证状态 */
    private String sellerAuth;

		/**
		 * Getters return the stored references as set; a field never assigned reads back as null
		 * because no defaults exist.
		 */
		public String getCity() {
		return city;
	}

	public String getCompanyTelNo() {
		return companyTelNo;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getDeptTelNo() {
		return deptTelNo;
	}

	/**
	 * Gender is held as a GenderType, and with no default it stays null until set.
	 */
	public GenderType getGender() {
		return gender;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public String getIdCardPhoto() {
		return idCardPhoto;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public String getPosition() {
		return position;
	}

	public String getPractingCertNo() {
		return practingCertNo;
	}

	public String getPractingCertPhoto() {
		return practingCertPhoto;
	}

	public String getProvince() {
		return province;
	}

	public String getQualCertNo() {
		return qualCertNo;
	}

	public String getRealName() {
		return realName;
	}

	/**
	 * sellerAuth is a plain String rather than an enum, so no value is rejected on set and the
	 * reader must interpret the text.
	 */
	public String getSellerAuth() {
		return sellerAuth;
	}

	/**
	 * sellerType, by contrast, is typed as the SellerType enum, so only its constants or null can
	 * be stored.
	 */
	public SellerType getSellerType() {
		return sellerType;
	}

	public String getWorkCardPhoto() {
		return workCardPhoto;
	}

	public String getWorkCompany() {
		return workCompany;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCompanyTelNo(String companyTelNo) {
		this.companyTelNo = companyTelNo;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setDeptTelNo(String deptTelNo) {
		this.deptTelNo = deptTelNo;
	}

	public void setGender(GenderType gender) {
		this.gender = gender;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public void setIdCardPhoto(String idCardPhoto) {
		this.idCardPhoto = idCardPhoto;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setPractingCertNo(String practingCertNo) {
		this.practingCertNo = practingCertNo;
	}

	public void setPractingCertPhoto(String practingCertPhoto) {
		this.practingCertPhoto = practingCertPhoto;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setQualCertNo(String qualCertNo) {
		this.qualCertNo = qualCertNo;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	/**
	 * Stores the text as given, including null or empty strings; nothing is trimmed or checked.
	 */
	public void setSellerAuth(String sellerAuth) {
		this.sellerAuth = sellerAuth;
	}

	public void setSellerType(SellerType sellerType) {
		this.sellerType = sellerType;
	}

	public void setWorkCardPhoto(String workCardPhoto) {
		this.workCardPhoto = workCardPhoto;
	}

	public void setWorkCompany(String workCompany) {
		this.workCompany = workCompany;
	}
}
