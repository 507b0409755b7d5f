/*
 * Request message selecting, through the PasswordType enum, which kind of password's question
 * should be fetched; it holds only that one field.
 */
package com.valrivio.seller.entity.message.client.user;

import com.valrivio.seller.entity.enums.PasswordType;
import com.valrivio.seller.entity.message.client.RequestMessage;

/**
 * 获取密码问题请求
 *
 */
public class GetPwdQuestionRequest extends RequestMessage {
    private static final long serialVersionUID = -327326530351927504L;
    /**
     * Null when the client leaves it unset.
     */
    private PasswordType passwordType; //@密码类型

    public PasswordType getPasswordType() {
        return passwordType;
    }

    public void setPasswordType(PasswordType passwordType) {
        this.passwordType = passwordType;
    }
}
