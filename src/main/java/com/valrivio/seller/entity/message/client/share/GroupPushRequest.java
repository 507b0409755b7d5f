/*
 * Carries a bulk push for a GroupPushType: a title, the advice text, a share link, the target
 * buyer numbers, the product codes and a recommendation number. The two lists are kept by
 * reference, so the request shares them with whoever set or read them.
 */
package com.valrivio.seller.entity.message.client.share;

import com.valrivio.seller.entity.enums.GroupPushType;
import com.valrivio.seller.entity.message.client.RequestMessage;

import java.util.List;

/**
 * <pre>
 *  群发请求参数
 * </pre>
 */
public class GroupPushRequest extends RequestMessage {

	private static final long serialVersionUID = -2230138293127688611L;
	/** 推送方式 */
	private GroupPushType groupPushType;
	/** 推送标题 */
	private String title;
	/** 推送内容(医生嘱托) */
	private String doctorAdvised;
	/** 推送链接地址 */
	private String pushShareUrl;
	/** 买家编号 */
	private List<Long> buyerNoList;
	/** 商品编号列表 */
	private List<String> productCodeList;
	/** 推荐单号 */
	private String recipeNo;

	/**
	 * Returns the stored list itself, not a copy, so a caller that edits it changes this request.
	 * It is null until set.
	 */
	public List<Long> getBuyerNoList() {
		return buyerNoList;
	}

	public String getDoctorAdvised() {
		return doctorAdvised;
	}

	public GroupPushType getGroupPushType() {
		return groupPushType;
	}

	public List<String> getProductCodeList() {
		return productCodeList;
	}

	public String getPushShareUrl() {
		return pushShareUrl;
	}

	public String getRecipeNo() {
		return recipeNo;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Keeps the caller's list object, so later changes the caller makes to that list show up here.
	 */
	public void setBuyerNoList(List<Long> buyerNoList) {
		this.buyerNoList = buyerNoList;
	}

	public void setDoctorAdvised(String doctorAdvised) {
		this.doctorAdvised = doctorAdvised;
	}

	public void setGroupPushType(GroupPushType groupPushType) {
		this.groupPushType = groupPushType;
	}

	/**
	 * Like setBuyerNoList, this stores the given list reference as it is.
	 */
	public void setProductCodeList(List<String> productCodeList) {
		this.productCodeList = productCodeList;
	}

	public void setPushShareUrl(String pushShareUrl) {
		this.pushShareUrl = pushShareUrl;
	}

	public void setRecipeNo(String recipeNo) {
		this.recipeNo = recipeNo;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
