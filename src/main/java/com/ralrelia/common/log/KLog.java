/*
 * Static logcat wrapper under the tag KLog, and every call does nothing after init(false).
 * Messages go through String.valueOf, so null logs as "null", and json logs the raw string at
 * debug level.
 */
package com.ralrelia.common.log;

import android.util.Log;

/**
 * Logcat logging under one tag, switched on or off by {@link #init}.
 */
public class KLog {

    private static final String TAG = "KLog";
    private static boolean showLog = true;

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(Object msg) {
        if (showLog) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        if (showLog) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (showLog) Log.e(TAG, String.valueOf(msg));
    }

    public static void json(String json) {
        if (showLog) Log.d(TAG, String.valueOf(json));
    }
}
