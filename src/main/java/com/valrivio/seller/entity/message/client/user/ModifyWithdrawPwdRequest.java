/*
 * Withdrawal password change request with two routes: proving the old password or answering the
 * security question. Every field has its own setter, so the caller fills the fields for the chosen
 * modifyType; nothing here checks which ones are present.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 修改提现密码请求
 */
public class ModifyWithdrawPwdRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String oldPassword;
    private String password;
    private String confirmPwd;
    private String question;
    private String answer;
    /**
     * ByPassword goes with oldPassword and ByQuestion goes with question and answer, while
     * password and confirmPwd apply to both.
     */
    private ModifyWithdrawPwdType modifyType; //修改方式

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }

    public void setModifyType(ModifyWithdrawPwdType modifyType) {
        this.modifyType = modifyType;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * 修改提现密码的方式
     */
    public enum ModifyWithdrawPwdType {
        ByPassword, //通过原密码
        ByQuestion //通过密保问题
    }
}
