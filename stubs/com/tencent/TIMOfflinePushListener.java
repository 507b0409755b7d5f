// Stand-in for the Tencent IM SDK's TIMOfflinePushListener: told of a push that arrived while offline.
package com.tencent;

public interface TIMOfflinePushListener {
    void handleNotification(TIMOfflinePushNotification notification);
}
