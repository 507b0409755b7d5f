/*
 * Request for a page of articles in one category, with an optional good-article filter.
 */
package com.valrivio.seller.entity.message.client.article;

import com.valrivio.seller.entity.enums.Bool;
import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Page;

/**
 * @Description:文章列表请求
 *
 */
public class ArticleListRequest extends RequestMessage {
	
	private static final long serialVersionUID = 4971357005083436298L;
	
	/** 分类ID */
	private  Long catalogId;
	
	/** 筛选标识 */
	private  Bool goodArticle=Bool.FALSE;

    /** 分页 */
    private Page page;

	/**
	 * Boxed Long; it is null when no category has been set.
	 */
	public Long getCatalogId() {
		return catalogId;
	}

	/**
	 * Starts as Bool.FALSE. Unlike catalogId and page, it is non-null unless a caller explicitly
	 * sets null.
	 */
	public Bool getGoodArticle() {
		return goodArticle;
	}

	public Page getPage() {
		return page;
	}

	public void setCatalogId(Long catalogId) {
		this.catalogId = catalogId;
	}

	public void setGoodArticle(Bool goodArticle) {
		this.goodArticle = goodArticle;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	
    
}
