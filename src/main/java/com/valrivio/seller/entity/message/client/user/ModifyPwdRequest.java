/*
 * Password change request: old password, new password, and which password type to change.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.PasswordType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 修改密码请求
 */
public class ModifyPwdRequest extends RequestMessage {

    private static final long serialVersionUID = 1L;

    private String oldPassWord;
    private String passWord;
    /**
     * Login or Cash. Unlike ModifyWithdrawPwdRequest, there is no question-based route and no
     * confirmation field here.
     */
    private PasswordType passWordType;

    public void setOldPassWord(String oldPassWord) {
        this.oldPassWord = oldPassWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setPassWordType(PasswordType passWordType) {
        this.passWordType = passWordType;
    }
}
