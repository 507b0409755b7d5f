// Stand-in for the Tencent IM SDK's TIMManager: login state, listeners and the conversations, all in memory.
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    /** Error codes of this stand-in. */
    public static final int ERR_NOT_LOGGED_IN = -1;
    public static final int ERR_INVALID_PARAMETERS = -2;
    public static final int ERR_NOT_FOUND = -3;

    private static TIMManager instance = new TIMManager();

    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMOfflinePushListener offlinePushListener;
    private TIMFriendshipProxyListener friendshipProxyListener;
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * Forgets all users, conversations and listeners (for tests).
     */
    public static void reset() {
        instance = new TIMManager();
    }

    /** Callbacks reach the caller on the main thread, after the call has returned. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Reads a stored file (the local file stands for the uploaded one) and hands its bytes to the
     * callback.
     */
    static void readFile(final String path, final TIMValueCallBack<byte[]> callBack) {
        byte[] data = null;
        String error = "file not found: " + path;
        try {
            if (path != null && new File(path).isFile()) {
                data = Files.readAllBytes(new File(path).toPath());
            }
        } catch (IOException e) {
            error = e.toString();
        }
        final byte[] result = data;
        final String desc = error;
        post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callBack.onSuccess(result);
                } else {
                    callBack.onError(ERR_NOT_FOUND, desc);
                }
            }
        });
    }

    /**
     * Logs the identifier in (the signature is not checked here); an empty identifier fails.
     */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        // Login fails only on an empty identifier, unlike the real SDK, which authenticates with
        // its server and reports its errors.
        final boolean valid = identifier != null && !identifier.isEmpty();
        post(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    callBack.onError(ERR_INVALID_PARAMETERS, "identifier must not be empty");
                    return;
                }
                synchronized (TIMManager.this) {
                    loginUser = identifier;
                }
                callBack.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        synchronized (this) {
            loginUser = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    /** The logged-in identifier, or null. */
    synchronized String loginUser() {
        return loginUser;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * The conversation with the peer, created empty the first time it is asked for.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    /**
     * Drops the conversation with its messages; false if there was none.
     */
    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + "/" + peer) != null;
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        offlinePushListener = listener;
    }

    public void setFriendshipProxyListener(TIMFriendshipProxyListener listener) {
        friendshipProxyListener = listener;
    }

    /**
     * Delivers a message from a C2C peer: see {@link #receive(TIMConversationType, String, TIMMessage)}.
     */
    public void receive(String peer, TIMMessage message) {
        receive(TIMConversationType.C2C, peer, message);
    }

    /**
     * Delivers an incoming message (for tests and the start class): it is filed under the
     * conversation as sent by the peer, counts as unread, and goes to every message listener.
     */
    public void receive(TIMConversationType type, String peer, TIMMessage message) {
        getConversation(type, peer).receive(message);
        List<TIMMessageListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(messageListeners);
        }
        for (TIMMessageListener listener : listeners) {
            listener.onNewMessages(Collections.singletonList(message));
        }
    }

    /**
     * Delivers an offline push to the offline push listener; false if none is set.
     */
    public boolean pushOffline(TIMOfflinePushNotification notification) {
        if (offlinePushListener == null) {
            return false;
        }
        offlinePushListener.handleNotification(notification);
        return true;
    }

    /**
     * Tells the friendship listener that these users became friends (followed).
     */
    public void addFriends(List<TIMUserProfile> profiles) {
        if (friendshipProxyListener != null) {
            friendshipProxyListener.OnAddFriends(profiles);
        }
    }

    /**
     * Tells the friendship listener that these users are no longer friends (unfollowed).
     */
    public void deleteFriends(List<String> identifiers) {
        if (friendshipProxyListener != null) {
            friendshipProxyListener.OnDelFriends(identifiers);
        }
    }
}
