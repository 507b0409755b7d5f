/*
 * Response carrying a password security question string, which is null when not populated.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.ResponseMessage;

/**
 * 获取密码问题响应
 */
public class GetPwdQuestionResponse extends ResponseMessage {

    private static final long serialVersionUID = 1L;

    private String question;

    public String getQuestion() {
        return question;
    }
}
