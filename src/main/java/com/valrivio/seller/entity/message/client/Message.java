/*
 * Serializable base message holding a message id and a MessageType. Both are null until they are
 * set, and nothing checks their values.
 */
package com.valrivio.seller.entity.message.client;

import com.valrivio.seller.entity.message.client.suport.MessageType;

/**
 * 
 * @ClassName: Message
 * @Description: 消息基类
 * 
 */
public class Message implements java.io.Serializable {

    /**
     * Fixed at 1, so Java serialization accepts streams written by any form of this class that
     * keeps the same id.
     */
    private static final long serialVersionUID = 1L;
    private String msgId;
    private MessageType messageType;


    public MessageType getMessageType() {
        return messageType;
    }

    public String getMsgId() {
        return msgId;
    }


    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

}
