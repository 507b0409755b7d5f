/*
 * Response message holding the list of ArticleCatalogVo article categories. The list is null until
 * setCatalogs is called and is shared by reference with whoever set it.
 */
package com.valrivio.seller.entity.message.client.article;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.ArticleCatalogVo;

import java.util.List;

/**
 * @Description:文章分类响应消息
 *
 */
public class ArticleCatalogsResponse extends ResponseMessage {

	private static final long serialVersionUID = 5096933016457212716L;
	
	/** 文章分类列表 */
	private List<ArticleCatalogVo> catalogs;

	public List<ArticleCatalogVo> getCatalogs() {
		return catalogs;
	}

	public void setCatalogs(List<ArticleCatalogVo> catalogs) {
		this.catalogs = catalogs;
	}
	
	
}
