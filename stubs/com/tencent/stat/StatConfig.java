// Stand-in for Tencent MTA settings (not served): accepts the settings, sends nothing.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {

    /**
     * Ignored here, like every setting below.
     */
    public static void setAppKey(Context context, String appKey) {
    }

    public static void setDebugEnable(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean caught) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }

    public static void setSendPeriodMinutes(int minutes) {
    }

    public static void setCustomUserId(Context context, String userId) {
    }
}
