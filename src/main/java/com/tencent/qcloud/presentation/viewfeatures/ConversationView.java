/*
 * Contract for the list screen: ConversationPresenter calls initView, then refresh, then
 * updateMessage as last messages and notifications arrive.
 */
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.TIMConversation;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * 会话列表界面
 */
public interface ConversationView {

    /**
     * 初始化会话列表
     */
    void initView(List<TIMConversation> conversationList);

    /**
     * 会话有新消息（null表示只刷新）
     */
    void updateMessage(TIMMessage message);

    void updateGroupInfo(TIMGroupCacheInfo info);

    /**
     * 删除会话
     */
    void removeConversation(String identify);

    /**
     * 刷新列表
     */
    void refresh();
}
