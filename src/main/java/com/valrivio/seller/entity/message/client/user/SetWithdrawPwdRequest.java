/*
 * Request that carries a new withdrawal password, its repeat in confirmPwd, and a security
 * question with its answer. The class only stores what the setters give it and never compares
 * password with confirmPwd.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 设置提现密码请求
 */
public class SetWithdrawPwdRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String password;
    private String confirmPwd;
    private String answer;
    private String question;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
