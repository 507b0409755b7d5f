/*
 * Response message that carries a seller's qualification record: the user number, the
 * authentication status and seller type as enums, and the personal, workplace, location and
 * certificate details as plain strings. Each field has a matching getter and setter that only read
 * or write that field, with no validation or defaults. Any field may therefore come back null, and
 * callers must check before use.
 */
package com.valrivio.seller.entity.message.client.auth;

import com.valrivio.seller.entity.enums.GenderType;
import com.valrivio.seller.entity.enums.SellerAuthStatus;
import com.valrivio.seller.entity.enums.SellerType;
import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 获取卖家资质回应类
 */
public class GetSellerQualificationResponse extends ResponseMessage {

	/**
	 * Version id checked by Java serialization; an instance written under one value fails to read
	 * back under another, so change it only when the serialized form is meant to break.
	 */
	private static final long serialVersionUID = -34108743L;
	
	/**编号*/
	private Long userNo;

	/**认证状态 SellerAuthStatus */
	private SellerAuthStatus authStatus;

	/**认证类型 SellerType */
	private SellerType sellerType;

	/**联系电话*/
	private String deptTelNo;

	/**职务*/
	private String position;

	/**工商注册信息图片*/
	private String workCardPhoto;

	/**真实姓名*/
	private String realName;

	/**省市*/
	private String province;

	/**市区*/
	private String city;

	/**所在医院*/
	private String hospitalName;

	/**执业证贴照*/
	private String practingCertPhoto;

	/**执业证编号*/
	private String practingCertNo;

	/**资格证编号*/
	private String qualCertNo;

	/**职称*/
	private String jobTitle;

	/**公司名称*/
	private String workCompany;

	/**公司电话*/
	private String companyTelNo;

	/**性别*/
	private GenderType gender;

	/**科室名称*/
	private String deptName;

	/**身份证号码*/
	private String idCardNo;

	/**身份证贴照*/
	private String idCardPhoto;

	/**
	 * Returns the stored status as set; it stays null until setAuthStatus is called, since no
	 * default is assigned.
	 */
	public SellerAuthStatus getAuthStatus() {
		return authStatus;
	}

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
	 * Gender is typed as GenderType, so only constants of that enum or null can be stored, unlike
	 * the free-text fields around it.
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

	/**
	 * Photo fields are plain strings; this class keeps whatever text the caller set and does no
	 * loading or checking of it.
	 */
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

	public SellerType getSellerType() {
		return sellerType;
	}

	/**
	 * userNo is a boxed Long, so an unset number comes back as null rather than zero, and unboxing
	 * it without a check throws NullPointerException.
	 */
	public Long getUserNo() {
		return userNo;
	}

	public String getWorkCardPhoto() {
		return workCardPhoto;
	}

	public String getWorkCompany() {
		return workCompany;
	}

	/**
	 * Setters assign the field directly with no checks, so passing null clears a value and the
	 * last call wins.
	 */
	public void setAuthStatus(SellerAuthStatus authStatus) {
		this.authStatus = authStatus;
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

	public void setSellerType(SellerType sellerType) {
		this.sellerType = sellerType;
	}

	public void setUserNo(Long userNo) {
		this.userNo = userNo;
	}

	public void setWorkCardPhoto(String workCardPhoto) {
		this.workCardPhoto = workCardPhoto;
	}

	public void setWorkCompany(String workCompany) {
		this.workCompany = workCompany;
	}
}
