/*
 * Event payload for refreshing the conversation list, holding one boolean flag that is set in the
 * constructor.
 */
package com.valrivio.seller.entity.eventbus;

/**
 * 刷新会话列表
 *
 */
public class EventRefreshConversation {

    /**
     * The class only stores and returns this flag, so what true or false means is decided by
     * whoever posts or handles the event.
     */
    boolean isGetNewConversation;

    public EventRefreshConversation(boolean isGetNewConversation) {
        super();
        this.isGetNewConversation = isGetNewConversation;
    }

    public boolean isGetNewConversation() {
        return isGetNewConversation;
    }

    public void setGetNewConversation(boolean isGetNewConversation) {
        this.isGetNewConversation = isGetNewConversation;
    }

}
