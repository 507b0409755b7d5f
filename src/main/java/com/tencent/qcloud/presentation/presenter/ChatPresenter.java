/*
 * Runs one chat screen for a single conversation, looked up from its type and peer id. start()
 * subscribes to MessageEvent, shows any saved draft and loads the newest page; stop()
 * unsubscribes. A sent message is broadcast through MessageEvent when it is handed to the SDK, and
 * again as null when the SDK answers, so the screen shows it at once and refreshes later. Incoming
 * notifications are filtered to this conversation, then shown and marked read.
 */
package com.tencent.qcloud.presentation.presenter;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.MsgCallback;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 聊天界面逻辑：取历史消息、发消息、草稿和已读，并把本会话的新消息交给界面
 */
public class ChatPresenter implements Observer {

    /**
     * 每次取的历史消息条数
     */
    private static final int LAST_MESSAGE_NUM = 20;

    private ChatView view;
    private TIMConversation conversation;
    /**
     * Set before a history request and cleared in both callbacks; a call made while one is in
     * flight is dropped, not queued.
     */
    private boolean isGetingMessage = false;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    /**
     * 加载页面：注册消息监听，显示草稿，取最近的消息
     */
    public void start() {
        // The singleton keeps this presenter as an observer until stop() removes it.
        MessageEvent.getInstance().addObserver(this);
        if (conversation.hasDraft()) {
            view.showDraft(conversation.getDraft());
        }
        // A null anchor asks for the newest page.
        getMessage(null);
    }

    /**
     * 中止页面逻辑
     */
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
    }

    /**
     * 发送消息：发出后立即显示（发送中），发送结果出来后刷新
     */
    public void sendMessage(TIMMessage message) {
        sendMessage(message, null);
    }

    /**
     * 发送消息，并通过callback告知是否成功
     */
    public void sendMessage(final TIMMessage message, final MsgCallback<Boolean> callback) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendMessageFail(code, desc, message);
                // After a failure, a null notification tells every observer, including other
                // screens, to refresh.
                MessageEvent.getInstance().onNewMessage(null);
                if (callback != null) callback.onCallback(false);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                MessageEvent.getInstance().onNewMessage(null);
                if (callback != null) callback.onCallback(true);
            }
        });
        // Broadcast right after the send is handed to the SDK, so observers get the message itself
        // before any result.
        MessageEvent.getInstance().onNewMessage(message);
    }

    /**
     * 取message之前的一页历史消息（null取最新的一页）
     */
    public void getMessage(TIMMessage message) {
        if (isGetingMessage) {
            return;
        }
        isGetingMessage = true;
        // Asks for up to LAST_MESSAGE_NUM messages older than the given one.
        conversation.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                isGetingMessage = false;
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                isGetingMessage = false;
                view.showMessage(messages);
            }
        });
    }

    /**
     * 保存草稿；null或空消息清除草稿
     */
    public void saveDraft(TIMMessage message) {
        // Clears first, so a null or empty message leaves no draft and any other message replaces
        // the old draft with a copy of its elements.
        conversation.setDraft(null);
        if (message != null && message.getElementCount() > 0) {
            TIMMessageDraft draft = new TIMMessageDraft();
            for (int i = 0; i < message.getElementCount(); ++i) {
                draft.addElem(message.getElement(i));
            }
            conversation.setDraft(draft);
        }
    }

    /**
     * 设置会话为已读
     */
    public void readMessages() {
        conversation.setReadMessage();
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            // MessageEvent only sends a TIMMessage or null, so the cast holds.
            TIMMessage msg = (TIMMessage) data;
            if (msg == null) {
                // The cast makes Java pick the single-message overload, not the List one.
                view.showMessage((TIMMessage) null);
                return;
            }
            // Only this conversation's messages go to the screen, which reads them at once.
            if (msg.getConversation().getPeer().equals(conversation.getPeer())
                    && msg.getConversation().getType() == conversation.getType()) {
                view.showMessage(msg);
                // Marks the whole conversation read, since the message is already on screen.
                readMessages();
            }
        }
    }
}
