/*
 * Response naming the notice to push at the current time, by id and URL. Both getters return null
 * when no notice was filled in.
 */
package com.valrivio.seller.entity.message.client.message;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 获取当前时间需要推送的公告响应
 */
public class GetNewSystemNoticeResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private String noticeId;
    private String noticeUrl;

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }
}
