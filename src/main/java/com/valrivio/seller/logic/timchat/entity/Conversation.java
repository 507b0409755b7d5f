/*
 * Abstract entry in the conversation list, ordered newest first by last-message time; subclasses
 * supply the name, avatar, unread count and summary.
 */
package com.valrivio.seller.logic.timchat.entity;

/**
 * 会话列表里的一项。按最后一条消息的时间排序，新的在前
 */
public abstract class Conversation implements Comparable<Conversation> {

    /**
     * 会话对象的id（单聊是对方的用户id）
     */
    protected String identify;

    public String getIdentify() {
        return identify;
    }

    /**
     * 会话对象的名称，未知时为null
     */
    public abstract String getName();

    /**
     * 会话对象的头像，未知时为null
     */
    public abstract String getAvatar();

    /**
     * 未读消息数
     */
    public abstract long getUnreadNum();

    /**
     * 最后一条消息的摘要
     */
    public abstract String getLastMessageSummary();

    /**
     * 最后一条消息的时间（秒）
     */
    public abstract long getLastMessageTime();

    @Override
    public int compareTo(Conversation another) {
        // Returning the sign of the difference, not the long difference itself, avoids narrowing
        // to int. For example, times 100 and 200 give a diff of 100, so the entry at 200 sorts
        // first.
        long diff = another.getLastMessageTime() - getLastMessageTime();
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }
}
