/*
 * Screen contract for follow requests: the latest item with its unread count, a full list, or an
 * update signal.
 */
package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.TIMFriendFutureItem;

import java.util.List;

/**
 * 好友关系消息（关注请求）的界面
 */
public interface FriendshipMessageView {

    void onGetFriendshipLastMessage(TIMFriendFutureItem message, long unreadCount);

    void onGetFriendshipMessage(List<TIMFriendFutureItem> message);

    void updateFriendshipMessage();
}
