/*
 * Serializable pairing of an ad position string with a Page, sent as one entry in
 * FindAdInfoRequest's list. Each position carries its own paging.
 */
package com.valrivio.seller.entity.message.client.ad.entity;

import com.valrivio.seller.entity.message.client.search.Page;

import java.io.Serializable;

/**
 * @Description:广告位置和分页信息
 *
 */
public class FindAdInfo implements Serializable {
	
	
	private static final long serialVersionUID = 2969678413384241777L;
	
	
	private String adPosition;//广告位置
	
	private Page page;//分页信息

	public String getAdPosition() {
		return adPosition;
	}

	public Page getPage() {
		return page;
	}

	public void setAdPosition(String adPosition) {
		this.adPosition = adPosition;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	
	
}
