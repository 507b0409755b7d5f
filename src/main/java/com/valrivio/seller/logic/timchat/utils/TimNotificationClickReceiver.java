/*
 * Handles a tap on a chat notification posted by PushUtil. It closes any open chat screen, along
 * with the patient remark and details screens, then starts a fresh ChatActivity with the identify,
 * name and avatar extras copied from the notification's intent.
 */
package com.valrivio.seller.logic.timchat.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralrelia.common.ActivityManager;
import com.ralrelia.common.log.KLog;
import com.valrivio.seller.ui.activity.ChatActivity;
import com.valrivio.seller.ui.activity.PatientDetailsActivity;
import com.valrivio.seller.ui.activity.PatientSetRemarkActivity;
import com.tencent.TIMConversationType;

/**
 * 消息推送点击
 */
public class TimNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Activity coreActivity = ActivityManager.getAppManager().getActivity(ChatActivity.class);
        // The remark and details screens are closed only when a chat screen is open.
        if (coreActivity != null) {
            coreActivity.finish();
            ActivityManager.getAppManager().finishActivity(PatientSetRemarkActivity.class);
            ActivityManager.getAppManager().finishActivity(PatientDetailsActivity.class);
        }
        String identify = intent.getStringExtra("identify");
        String name = intent.getStringExtra("name");
        String avatar = intent.getStringExtra("avatar");
        KLog.e("onReceive identify =" + identify);
        Intent chatIntent = new Intent(context, ChatActivity.class);
        chatIntent.putExtra("identify", identify);
        chatIntent.putExtra("name", name);
        chatIntent.putExtra("avatar", avatar);
        // The conversation type is always C2C, whatever kind of conversation produced the
        // notification.
        chatIntent.putExtra("type", TIMConversationType.C2C);
        // Needed because a receiver's Context is not an Activity, and Android refuses to start an
        // activity from such a context without a new task.
        chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chatIntent);
    }
}
