/*
 * Request that submits a security question and its answer for checking, with passwordType naming
 * which password the check is for. Fields are filled only through the setters.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.PasswordType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 验证密保问题请求
 */
public class ValidateQuestionRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String question;
    private String answer;
    private PasswordType passwordType;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setPasswordType(PasswordType passwordType) {
        this.passwordType = passwordType;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
