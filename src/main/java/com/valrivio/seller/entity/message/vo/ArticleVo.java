/*
 * Article card data: title, snippet, cover image, separate URLs for opening and for sharing the
 * article, and its id. Every field has a setter so code can build one. id has a setter but no
 * getter, so it cannot be read back through this class.
 */
package com.valrivio.seller.entity.message.vo;

import java.io.Serializable;

/**
 * 文章
 */
public class ArticleVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shareUrl;
    private String title;
    private String coverImgUrl;
    private Long id;
    private String snippet;
    private String clickUrl;

    public String getClickUrl() {
        return clickUrl;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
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

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
