/*
 * Wraps the TIM SDK for the signed-in user. initTim registers a listener that recounts unread
 * messages on every new message. getTimLogin fetches a user signature from the server and logs in
 * under the user id. setTimLogOut logs out, and clear removes the listener. Login state, the
 * signature and the unread count all live in the UserInfo singleton; getTimLogin checks that state
 * first, so a repeat call skips the network. clear removes exactly the listener that initTim
 * added, because both use the same field instance.
 */
package com.valrivio.seller.logic.timchat;

import android.content.Context;

import com.ralrelia.common.log.KLog;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.client.user.GetTimUserSigResponse;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.net.ApiClient;
import com.valrivio.seller.net.ResultCallback;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;

/**
 * 腾讯TIM聊天帮助类：初始化、登录、登出和未读消息数
 */
public class TIMChatHelper {

    private static TIMChatHelper instance;

    /**
     * 收到新消息时刷新未读消息数
     */
    private final TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            getUnreadMsgCount();
            return false;
        }
    };

    public static synchronized TIMChatHelper getInstance() {
        if (instance == null) {
            instance = new TIMChatHelper();
        }
        return instance;
    }

    /**
     * 初始化TIM：监听新消息
     */
    public void initTim(Context context) {
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    /**
     * 登录TIM：已登录直接回调true；否则向服务器取签名后以用户ID登录
     */
    public void getTimLogin(Context context, final Callback<Boolean> callback) {
        // In this class the flag becomes true only after an SDK login succeeds, and it is cleared
        // on a login error or on logout.
        if (UserInfo.getInstance().isLoginTim()) {
            callback.onCallback(true);
            return;
        }
        ApiClient.getTimUserSig(new ResultCallback<GetTimUserSigResponse>() {
            @Override
            public void onSuccess(GetTimUserSigResponse response) {
                // The signature is stored before the login attempt, so it stays saved even when
                // that login fails.
                UserInfo.getInstance().setTimUserSig(response.getUserSig());
                TIMManager.getInstance().login(String.valueOf(UserInfo.getInstance().getUserId()), response.getUserSig(), new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        KLog.e("TIM login failed: " + code + " " + desc);
                        // Both failure paths call back false, but the signature-failure path below
                        // leaves the login flag untouched.
                        UserInfo.getInstance().setLoginTim(false);
                        callback.onCallback(false);
                    }

                    @Override
                    public void onSuccess() {
                        UserInfo.getInstance().setLoginTim(true);
                        callback.onCallback(true);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                KLog.e("TIM user sig failed: " + message);
                callback.onCallback(false);
            }
        });
    }

    /**
     * 统计单聊未读消息数，存入UserInfo(由其通知主页角标)
     */
    public void getUnreadMsgCount() {
        long count = 0;
        // Only one-to-one (C2C) conversations are counted. For example, unread counts of 3 and 2
        // in two C2C chats plus 5 in a group chat give a total of 5.
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() == TIMConversationType.C2C) {
                count += conversation.getUnreadMessageNum();
            }
        }
        // The long total is narrowed to int before UserInfo stores it.
        UserInfo.getInstance().setTimMsgNum((int) count);
    }

    /**
     * 登出TIM
     */
    public void setTimLogOut() {
        // The local flag is cleared before the SDK call. A failed logout is therefore only logged,
        // and the next getTimLogin performs a full login again.
        UserInfo.getInstance().setLoginTim(false);
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                KLog.e("TIM logout failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * 主页关闭时停止监听新消息
     */
    public void clear() {
        TIMManager.getInstance().removeMessageListener(messageListener);
    }
}
