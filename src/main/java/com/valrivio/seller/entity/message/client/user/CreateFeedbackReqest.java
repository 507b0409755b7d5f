/*
 * Feedback request with a contact mobile and the message content. Both are plain strings set
 * independently, and neither length nor format is checked here.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 留言请求
 */
public class CreateFeedbackReqest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String mobile;
    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
