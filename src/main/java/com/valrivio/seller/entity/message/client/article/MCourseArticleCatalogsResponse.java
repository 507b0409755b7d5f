/*
 * Response message holding a list of MCourseArticleCatalogVo categories. It has the same shape as
 * ArticleCatalogsResponse but uses the MCourse catalog type, and the list is null until set.
 */
package com.valrivio.seller.entity.message.client.article;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.MCourseArticleCatalogVo;

import java.util.List;

public class MCourseArticleCatalogsResponse extends ResponseMessage {

	private static final long serialVersionUID = 1037703891524023653L;

	/** 文章分类列表 */
	private List<MCourseArticleCatalogVo> catalogs;

	public List<MCourseArticleCatalogVo> getCatalogs() {
		return catalogs;
	}

	public void setCatalogs(List<MCourseArticleCatalogVo> catalogs) {
		this.catalogs = catalogs;
	}
	
	
}
