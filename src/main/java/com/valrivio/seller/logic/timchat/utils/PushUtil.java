/*
 * Turns incoming IM messages into system notifications. The eagerly created singleton registers
 * itself with MessageEvent, and each message it is sent passes through PushNotify's filter. If the
 * sender's chat is open it vibrates; otherwise it looks up the sender locally, fetching the user
 * list from the network on a miss, and notice posts a notification keyed by the peer's hash code.
 * The chat screen sets chatIdentify through setChatIdentify, and cancel and cancelAll clear the
 * notifications.
 */
package com.valrivio.seller.logic.timchat.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.ralrelia.common.log.KLog;
import com.valrivio.seller.R;
import com.valrivio.seller.app.AppContext;
import com.valrivio.seller.entity.UserInfo;
import com.valrivio.seller.entity.message.vo.UserVo;
import com.valrivio.seller.listener.Callback;
import com.valrivio.seller.logic.timchat.PatientListHelper;
import com.valrivio.seller.logic.timchat.entity.CallMessage;
import com.valrivio.seller.logic.timchat.entity.CustomMessage;
import com.valrivio.seller.logic.timchat.entity.Message;
import com.valrivio.seller.logic.timchat.entity.MessageFactory;
import com.valrivio.seller.net.JsonUtils;
import com.valrivio.seller.utils.Utils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.Observable;
import java.util.Observer;

/**
 * 消息推送工具类
 */

public class PushUtil implements Observer {
    /**
     * Created when the class is initialised, and the constructor subscribes to MessageEvent then,
     * so notifications start flowing as soon as the class is loaded.
     */
    private static PushUtil instance = new PushUtil();
    // 聊天页面的对象，判断该消息是否是当前聊天对象，若是则不通知
    private String chatIdentify;


    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    public static PushUtil getInstance() {
        return instance;
    }

    /**
     * 消息推送分发
     */
    private void PushNotify(TIMMessage msg) {
        KLog.e("PushUtil unread = " + (int) msg.getConversation().getUnreadMessageNum());
        // 判断是否需要通知
        if (msg == null
                || (msg.getConversation().getType() != TIMConversationType.Group && msg.getConversation().getType() != TIMConversationType.C2C)
                || msg.isSelf()
                || msg.getRecvFlag() == TIMGroupReceiveMessageOpt.ReceiveNotNotify
                || MessageFactory.getMessage(msg) instanceof CustomMessage// 自定义消息
                || MessageFactory.getMessage(msg) instanceof CallMessage) { // 呼叫消息
            return;
        }
        final TIMConversation conversation = msg.getConversation();
        KLog.e("收到消息=" + JsonUtils.toJson(conversation));
        final Message message = MessageFactory.getMessage(msg);
        if (message != null && conversation != null) {
            // Compared against the peer set by the open chat screen; a null chatIdentify never
            // matches, so every message is notified.
            if (conversation.getPeer().equals(chatIdentify)) {
                // 当前聊天窗口正常显示，不通知
                vibrate();
                return;
            }
            final UserVo userVo = PatientListHelper.getInstance().getUser(conversation.getPeer());
            if (userVo != null) {
                notice(message,userVo,conversation.getPeer());
            } else {
                // The sender is missing from the cached list, so the list is refreshed and looked
                // up again; notice drops the message if the sender is still unknown.
                PatientListHelper.getInstance().getUserListFromNet(AppContext.getAppContext(), new Callback<Boolean>() {
                    @Override
                    public void onCallback(Boolean obj) {
                        if (obj) {
                            UserVo patient = PatientListHelper.getInstance().getUser(conversation.getPeer());
                            notice(message,patient,conversation.getPeer());
                        }
                    }
                });
            }
        }
    }

    /**
     * 推送通知
     */
    private void notice(Message message,UserVo userVo,String peer){
        if (userVo == null || message == null || peer == null)
            return;
        String senderStr = Utils.getPatientDisplayName(userVo);
        String contentStr = message.getSummary();
        NotificationManager notificationManager = (NotificationManager) AppContext.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getAppContext());
        Intent intent = new Intent(AppContext.getAppContext(), TimNotificationClickReceiver.class);
        intent.putExtra("identify", peer);
        intent.putExtra("name", senderStr);
        intent.putExtra("avatar", userVo.getAvator());
        // The peer's hash code is both the notification id and the PendingIntent request code, so
        // a new message replaces that peer's previous notification and updates its extras
        // (FLAG_UPDATE_CURRENT) without touching other peers.
        int notifyId = peer.hashCode();
        KLog.e("notice identify = " + peer + "   hashCode = " + notifyId);
        // Tapping delivers a broadcast to TimNotificationClickReceiver carrying identify, name and
        // avatar, which it forwards to the chat screen.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(AppContext.getAppContext(), notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentTitle(senderStr)
                .setContentText(contentStr)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setTicker(senderStr + ":" + contentStr)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.drawable.logo);
        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notifyId, notification);
        // The stored unread count goes up once for each notification posted.
        UserInfo.getInstance().setTimMsgNum(UserInfo.getInstance().getTimMsgNum() + 1);
    }

    public void cancel(String peer) {
        if (peer != null){
            int notifyId = peer.hashCode();
            NotificationManager notificationManager = (NotificationManager) AppContext.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // cancelAll right after cancelling one id removes every notification this app has
            // posted, not just this peer's.
            notificationManager.cancel(notifyId);
            notificationManager.cancelAll();
        }
    }

    public void cancelAll() {
        ((NotificationManager) AppContext.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }


    public void setChatIdentify(String chatIdentify) {
        this.chatIdentify = chatIdentify;
    }


    @Override
    public void update(Observable observable, Object data) {
        // Notifications from any other observable are ignored, and data is assumed to be a
        // TIMMessage.
        if (observable instanceof MessageEvent) {
            TIMMessage message = (TIMMessage) data;
            if (message != null){
                PushNotify(message);
            }
        }
    }

    /**
     * 获取系统震动
     */
    public void vibrate() {
        Vibrator vibrator = (Vibrator) AppContext.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        // A 100 ms pulse, used in place of a notification while the sender's chat is on screen.
        vibrator.vibrate(100);
    }
}
