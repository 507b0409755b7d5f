/*
 * Event payload carrying a message count, which is set in the constructor and can be read or
 * replaced later through its accessors.
 */
package com.valrivio.seller.entity.eventbus;

public class EventRefreshChat {

    int msgNum;

    public EventRefreshChat(int msgNum) {
        super();
        this.msgNum = msgNum;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

}
