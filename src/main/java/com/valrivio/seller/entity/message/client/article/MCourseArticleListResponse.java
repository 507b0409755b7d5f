/*
 * Response message carrying a list of MCourseArticleVo articles. The list is null until
 * setArticles is called and is stored and returned by reference, without copying.
 */
package com.valrivio.seller.entity.message.client.article;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.MCourseArticleVo;

import java.util.List;

/**
 * @Description:文章列表响应消息
 *
 */
public class MCourseArticleListResponse extends ResponseMessage {

	private static final long serialVersionUID = -470508686099355040L;
	/** 文章列表 */
	private List<MCourseArticleVo> articles;

	public List<MCourseArticleVo> getArticles() {
		return articles;
	}

	public void setArticles(List<MCourseArticleVo> articles) {
		this.articles = articles;
	}

	
}
