/*
 * Single-chat list entry that keeps the SDK conversation so unread counts are always live. Name
 * and avatar are looked up in PatientListHelper on every call, so both are null until the patient
 * list has loaded, or when the peer is not a followed patient. Time and summary come from the last
 * message the caller sets, and default to 0 and empty text.
 */
package com.valrivio.seller.logic.timchat.entity;

import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.utils.Utils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;

/**
 * 单聊会话。名称和头像取自病人列表，未读数取自SDK的会话
 */
public class NomalConversation extends Conversation {

    /**
     * The SDK's conversation and the last message are handles, not data, so they are left out of
     * the JSON form.
     */
    private transient TIMConversation conversation;
    private transient Message lastMessage;
    private TIMConversationType type;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        this.type = conversation.getType();
        // The peer id becomes identify, which getName and getAvatar match against patient user
        // numbers.
        this.identify = conversation.getPeer();
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public String getName() {
        UserVo user = PatientListHelper.getInstance().getUser(identify);
        return user == null ? null : Utils.getPatientDisplayName(user);
    }

    @Override
    public String getAvatar() {
        UserVo user = PatientListHelper.getInstance().getUser(identify);
        return user == null ? null : user.getAvator();
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NomalConversation)) return false;
        NomalConversation that = (NomalConversation) o;
        // Equality ignores the SDK handle and the last message, so two wrappers of the same peer
        // and type are equal; identify must not be null here or in hashCode.
        return identify.equals(that.identify) && type == that.type;
    }

    @Override
    public int hashCode() {
        return 31 * identify.hashCode() + (type == null ? 0 : type.hashCode());
    }
}
