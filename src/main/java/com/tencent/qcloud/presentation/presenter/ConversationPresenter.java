/*
 * Feeds the conversation list screen. It subscribes to MessageEvent as soon as it is built, so
 * clear() must be called to unsubscribe. getConversation hands the non-system conversations to the
 * view, refreshes it, then asks each one for its newest message and passes each result on as it
 * arrives. Every MessageEvent notification, null included, goes to updateMessage without
 * filtering.
 */
package com.tencent.qcloud.presentation.presenter;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 会话列表逻辑：取会话和各会话的最后一条消息，把新消息交给界面，删除会话
 */
public class ConversationPresenter implements Observer {

    private ConversationView view;

    public ConversationPresenter(ConversationView view) {
        this.view = view;
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * 取会话列表（系统会话除外），再取每个会话的最后一条消息
     */
    public void getConversation() {
        List<TIMConversation> result = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() != TIMConversationType.System) {
                result.add(conversation);
            }
        }
        // The view gets the list before any last message arrives; those updates come later, one
        // per conversation, in any order.
        view.initView(result);
        view.refresh();
        for (TIMConversation conversation : result) {
            // One message with a null anchor asks for the newest message only.
            conversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    // A conversation with no messages sends nothing to the view.
                    if (messages.size() > 0) {
                        view.updateMessage(messages.get(0));
                    }
                }
            });
        }
    }

    /**
     * 删除会话
     */
    public boolean delConversation(TIMConversationType type, String id) {
        // Only asks the SDK and returns its answer; the view is not told here.
        return TIMManager.getInstance().deleteConversation(type, id);
    }

    /**
     * 不再接收消息通知
     */
    public void clear() {
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            view.updateMessage((TIMMessage) data);
        }
    }
}
