// Stand-in for the Tencent IM SDK's TIMConversation: one conversation's messages, unread count and draft in memory.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final transient List<TIMMessage> messages = new ArrayList<>();
    private transient TIMMessageDraft draft;
    private long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Stores the message as ours; the callback gets the result on the main thread. Sending needs a
     * logged-in user.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        // Nothing is transmitted here, unlike the real SDK, which sends the message to its server;
        // success depends only on someone being logged in.
        final String user = TIMManager.getInstance().loginUser();
        if (msg.getConversation() == null) {
            msg.store(this, true);
            synchronized (this) {
                messages.add(msg);
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    msg.setStatus(TIMMessageStatus.SendFail);
                    callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                } else {
                    msg.setStatus(TIMMessageStatus.SendSucc);
                    callBack.onSuccess(msg);
                }
            }
        });
    }

    /**
     * Hands up to count messages older than lastMsg (the newest ones when null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(result);
            }
        });
    }

    public synchronized long getUnreadMessageNum() {
        return unread;
    }

    /**
     * Marks every message read and clears the unread count.
     */
    public synchronized void setReadMessage() {
        for (TIMMessage msg : messages) {
            msg.setRead();
        }
        unread = 0;
    }

    public synchronized TIMMessageDraft getDraft() {
        return draft;
    }

    /**
     * Keeps the draft; null or an empty draft clears it.
     */
    public synchronized void setDraft(TIMMessageDraft draft) {
        this.draft = draft == null || draft.getElems().isEmpty() ? null : draft;
    }

    public synchronized boolean hasDraft() {
        return draft != null;
    }

    synchronized void receive(TIMMessage msg) {
        msg.store(this, false);
        messages.add(msg);
        unread++;
    }

    synchronized boolean removeMessage(TIMMessage msg) {
        if (!messages.remove(msg)) {
            return false;
        }
        if (!msg.isRead()) {
            unread--;
        }
        return true;
    }
}
