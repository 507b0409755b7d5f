// Stand-in for the Bugly crash reporter (a reporting service): keeps the user data it is given and sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {

    private static final Map<String, String> USER_DATA = new HashMap<>();

    /**
     * Does nothing, unlike Bugly, which starts crash reporting.
     */
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void putUserData(Context context, String key, String value) {
        USER_DATA.put(key, value);
    }
}
