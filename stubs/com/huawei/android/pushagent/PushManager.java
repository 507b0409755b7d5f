// Stand-in for Huawei push (not served): asks no one for a token.
package com.huawei.android.pushagent;

import android.content.Context;

public class PushManager {

    /**
     * The token never arrives here, while the push agent delivers it later to the app's push
     * receiver.
     */
    public static void requestToken(Context context) {
    }
}
