// Stand-in for the Umeng push agent (not served): reports a device token and keeps aliases locally, sends nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");
    private final Map<String, String> aliases = new HashMap<>();
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setNotificationPlaySound(int playSound) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    /** Test hook: a tap on a pushed notification, handed to the click handler set above. */
    public void clickNotification(Context context, UMessage message) {
        if (notificationClickHandler != null) {
            notificationClickHandler.handleMessage(context, message);
        }
    }

    public void setPushIntentServiceClass(Class<?> serviceClass) {
    }

    public void register(IUmengRegisterCallback callback) {
        // Called at once with a random local token, unlike Umeng, which registers with its servers
        // and calls back later.
        callback.onSuccess(deviceToken);
    }

    public void enable(IUmengRegisterCallback callback) {
        callback.onRegistered(deviceToken);
    }

    public void onAppStart() {
    }

    public synchronized void addExclusiveAlias(String alias, String type, UTrack.ICallBack callBack) {
        // Kept only in memory, whereas Umeng binds the alias on its server.
        aliases.put(type, alias);
        callBack.onMessage(true, "alias " + alias + " set for " + type);
    }

    public synchronized void removeAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean removed = alias.equals(aliases.get(type));
        if (removed) {
            aliases.remove(type);
        }
        callBack.onMessage(removed, removed ? "alias " + alias + " removed" : "no alias " + alias + " for " + type);
    }
}
