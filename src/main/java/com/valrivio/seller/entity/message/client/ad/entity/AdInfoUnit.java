/*
 * Serializable description of one ad: its name, short text, display order, image source, jump type
 * and target, and banner type. Each field is a plain property with a getter and setter and no
 * validation, so any field may be null.
 */
package com.valrivio.seller.entity.message.client.ad.entity;

import com.valrivio.seller.entity.enums.AdBannerType;
import com.valrivio.seller.entity.enums.AdJumpType;

import java.io.Serializable;

/**
 * @Description:广告信息实体
 *
 */
public class AdInfoUnit  implements Serializable{

	/**
	 * Serialization version id; changing it breaks deserialization of instances written earlier.
	 */
	private static final long serialVersionUID = 56565L;
	
	
	/**广告名称*/
	private String name;
	
	/**广告简介*/
	private String snippet;
	
	/** 广告展示顺序*/
	private Integer sort;
	
	
	/**图片地址*/
	private String imgSrc;
	
	
	/**跳转类型*/
	private AdJumpType jumpType;
	
	
	/**跳转目标值*/
	private String jumpTargetValue;


	/**广告类型 */
	private AdBannerType adBannerType;

	public AdBannerType getAdBannerType() {
		return adBannerType;
	}

	public void setAdBannerType(AdBannerType adBannerType) {
		this.adBannerType = adBannerType;
	}

	public String getImgSrc() {
		return imgSrc;
	}

	/**
	 * A plain string whose meaning depends on the jump type. Nothing here ties the two together or
	 * checks that they match.
	 */
	public String getJumpTargetValue() {
		return jumpTargetValue;
	}

	public AdJumpType getJumpType() {
		return jumpType;
	}

	public String getName() {
		return name;
	}

	public String getSnippet() {
		return snippet;
	}

	/**
	 * Returns the boxed Integer, so it may be null. Unboxing it to an int, for example when
	 * sorting, would throw NullPointerException.
	 */
	public Integer getSort() {
		return sort;
	}

	public void setImgSrc(String imgSrc) {
		this.imgSrc = imgSrc;
	}

	public void setJumpTargetValue(String jumpTargetValue) {
		this.jumpTargetValue = jumpTargetValue;
	}

	public void setJumpType(AdJumpType jumpType) {
		this.jumpType = jumpType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}
	
	
}
