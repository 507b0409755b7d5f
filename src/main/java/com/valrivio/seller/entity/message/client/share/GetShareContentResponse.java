/*
 * Response with everything needed to share: link, text content, theme and image URL. All four are
 * getter-only strings, and each is null if it is absent, so a response may be partial.
 */
package com.valrivio.seller.entity.message.client.share;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 获取分享内容响应
 */
public class GetShareContentResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private String shareUrl;
    private String content;
    private String theme;
    private String imgUrl;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTheme() {
        return theme;
    }
}
