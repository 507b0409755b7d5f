/*
 * Base for every response: a result code and a message. succeed decides the outcome by comparing
 * the code with ErrorMsg.success.
 */
package com.valrivio.seller.entity.message.client;

import com.valrivio.seller.entity.message.client.suport.ErrorMsg;

import java.io.Serializable;

/**
 * 响应消息基类: 结果代码(ErrorMsg的code)和信息
 */
public class ResponseMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code; //结果代码
    private String msg; //结果信息

    /**
     * The no-arg constructor leaves code and msg null, and succeed treats a null code as failure.
     */
    public ResponseMessage() {
    }

    public ResponseMessage(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 是否成功
     */
    public boolean succeed() {
        // equals is called on the success constant's code, not on the field, so a null code
        // returns false instead of throwing, as long as that constant's code is non-null. Any
        // other code counts as failure.
        return ErrorMsg.success.getCode().equals(code);
    }
}
