// Stand-in for the Tencent IM SDK's TIMMessage: a message of elements, kept in memory by its conversation.
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final List<TIMElem> elements = new ArrayList<>();
    private final long msgUniqueId = NEXT_ID.getAndIncrement();
    private long timestamp = System.currentTimeMillis() / 1000;
    private boolean self;
    private boolean read;
    private int customInt;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    private transient TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public long timestamp() {
        return timestamp;
    }

    public long getMsgUniqueId() {
        return msgUniqueId;
    }

    /** A number the app keeps on the message (e.g. whether a voice message was played). */
    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int customInt) {
        this.customInt = customInt;
    }

    /** Every message here is received and notified. */
    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    /**
     * Deletes the message from its conversation; it stays readable with the status HasDeleted.
     */
    public boolean remove() {
        if (conversation == null) {
            return false;
        }
        status = TIMMessageStatus.HasDeleted;
        return conversation.removeMessage(this);
    }

    /**
     * Files the message under its conversation, as sent by us (self) or received from the peer.
     */
    void store(TIMConversation conversation, boolean self) {
        this.conversation = conversation;
        this.self = self;
        this.read = self;
        this.timestamp = System.currentTimeMillis() / 1000;
        if (!self) {
            status = TIMMessageStatus.SendSucc;
        }
        for (TIMElem elem : elements) {
            if (elem instanceof TIMImageElem) {
                ((TIMImageElem) elem).upload();
            }
        }
    }

    void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    void setRead() {
        read = true;
    }
}
