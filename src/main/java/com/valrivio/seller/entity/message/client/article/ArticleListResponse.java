/*
 * Response holding the article list for the discover page. articles has only a getter and stays
 * null until the field is populated.
 */
package com.valrivio.seller.entity.message.client.article;

import com.valrivio.seller.entity.message.client.ResponseMessage;
import com.valrivio.seller.entity.message.vo.ArticleVo;
import java.util.List;

/**
 * 发现-文章内容列表响应
 */
public class ArticleListResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private List<ArticleVo> articles;

    public List<ArticleVo> getArticles() {
        return articles;
    }
}
