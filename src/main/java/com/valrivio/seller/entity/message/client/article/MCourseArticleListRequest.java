/*
 * Request for a page of articles in one category. It has the same catalogId and page fields as
 * ArticleListRequest but no good-article filter, and both fields are null until set.
 */
package com.valrivio.seller.entity.message.client.article;

import com.valrivio.seller.entity.message.client.RequestMessage;
import com.valrivio.seller.entity.message.client.search.Page;

/**
 * @Description:文章列表请求
 *
 */
public class MCourseArticleListRequest extends RequestMessage {
	
	private static final long serialVersionUID = 4971357005083436298L;
	
	/** 分类ID */
	private  Long catalogId;

    /** 分页 */
    private Page page;

	public Long getCatalogId() {
		return catalogId;
	}

	public Page getPage() {
		return page;
	}

	public void setCatalogId(Long catalogId) {
		this.catalogId = catalogId;
	}

	public void setPage(Page page) {
		this.page = page;
	}
}
