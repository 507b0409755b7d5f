/*
 * Acts as a lazily created singleton that registers with the messaging SDK when built and forwards
 * each new message, one at a time, to java.util.Observable observers. Other code also pushes
 * locally sent messages, or null as a refresh signal, through onNewMessage.
 */
package com.tencent.qcloud.presentation.event;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 消息通知：SDK收到的新消息和本地发出的消息都经它通知观察者（数据为TIMMessage，null表示刷新）
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            onNewMessage(item);
        }
        return false;
    }

    /**
     * 通知观察者一条消息；null只让它们刷新
     */
    public void onNewMessage(TIMMessage message) {
        // Without setChanged, notifyObservers would not call any observer.
        setChanged();
        notifyObservers(message);
    }
}
