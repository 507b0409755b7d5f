/*
 * Formats the current time as month-day and 24-hour clock text in the default locale, building a
 * new formatter on each call.
 */
package com.ralrelia.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time text.
 */
public class TimeUtils {

    /** The current time as "MM-dd HH:mm". */
    public static String getTime() {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }
}
