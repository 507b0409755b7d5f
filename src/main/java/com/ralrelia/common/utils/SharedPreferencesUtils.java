/*
 * Stores and reads strings in one private preferences file held in a static field. config must run
 * before putShareData or getShareData, since both use that field.
 */
package com.ralrelia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in one shared preferences file, set up once by {@link #config}.
 */
public class SharedPreferencesUtils {

    private static final String NAME = "common_shared_data";
    private static SharedPreferences sp;

    public static void config(Context context) {
        // The application context is used so the static field holds no activity.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putShareData(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** The stored value, or null when none is stored. */
    public static String getShareData(String key) {
        return sp.getString(key, null);
    }
}
