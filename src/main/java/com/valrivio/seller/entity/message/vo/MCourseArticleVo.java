/*
 * A micro-course article: title, snippet, cover image, id, and URLs for opening and sharing.
 * Unlike ArticleVo it has getters only, so its fields are never set from code in this class.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 微课堂文章
 */
public class MCourseArticleVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String coverImgUrl;
    private Long id;
    private String snippet;
    private String clickUrl;
    private String shareUrl;

    public String getClickUrl() {
        return clickUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public Long getId() {
        return id;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getTitle() {
        return title;
    }
}
