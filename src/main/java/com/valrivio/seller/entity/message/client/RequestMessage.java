/*
 * Common envelope that every client request extends: message type, access token, signature,
 * timestamp and message id, all held as plain mutable fields. Subclasses add only their own
 * payload fields, so these five values always come from the setters here.
 */
package com.valrivio.seller.entity.message.client;

import java.io.Serializable;

/**
 * 请求消息基类: 消息类型, 登录后的访问令牌和签名
 */
public class RequestMessage implements Serializable {
    /**
     * Each subclass declares its own serialVersionUID as well. Changing this value makes instances
     * serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String messageType; //消息类型
    private String token; //访问令牌
    private String sign; //签名
    /**
     * Boxed Long, so a timestamp that was never set is null rather than 0.
     */
    private Long timestamp; //时间戳
    private String msgId; //消息编号

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
