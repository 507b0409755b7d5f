/*
 * Turns a timestamp in seconds into display text by comparing its local calendar day with today.
 * Both public methods build a Calendar with calendar, get the whole-day distance from daysAgo, and
 * then pick a pattern for format. A distance of 0 is today, 1 is yesterday, and the year check
 * covers everything else. Dates use the default time zone and locale.
 */
package com.valrivio.seller.logic.timchat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 消息时间的显示格式
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * 会话列表的时间：今天显示时分，昨天显示“昨天”，今年显示月日，更早显示年月日；0显示空
     *
     * @param timeStamp 秒
     */
    public static String getTimeStr(long timeStamp) {
        // A timestamp of 0 means there is no time, so the list shows nothing instead of a date in
        // 1970.
        if (timeStamp == 0) return "";
        Calendar then = calendar(timeStamp);
        int days = daysAgo(then);
        if (days == 0) return format("HH:mm", timeStamp);
        if (days == 1) return "昨天";
        // Two or more days back, but in the same calendar year, shows only the month and day.
        // Earlier years add a two-digit year here, while getChatTimeStr uses four digits.
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) return format("MM-dd", timeStamp);
        return format("yy-MM-dd", timeStamp);
    }

    /**
     * 聊天界面消息上方的时间，总带时分
     *
     * @param timeStamp 秒
     */
    public static String getChatTimeStr(long timeStamp) {
        Calendar then = calendar(timeStamp);
        int days = daysAgo(then);
        if (days == 0) return format("HH:mm", timeStamp);
        if (days == 1) return "昨天 " + format("HH:mm", timeStamp);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) return format("MM-dd HH:mm", timeStamp);
        return format("yyyy-MM-dd HH:mm", timeStamp);
    }

    private static Calendar calendar(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        // Converts seconds to milliseconds; 1500000000 becomes 1500000000000.
        calendar.setTimeInMillis(timeStamp * 1000);
        return calendar;
    }

    /**
     * Whole calendar days between that day and today.
     */
    private static int daysAgo(Calendar then) {
        Calendar day = (Calendar) then.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Both calendars are cut to midnight, so the difference is a whole number of days except
        // across a daylight-saving change. Rounding absorbs that: 23 hours / 24 rounds to 1.
        // Future days give negative values, which fall through to the year checks.
        return (int) Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / 86400000.0);
    }

    private static String format(String pattern, long timeStamp) {
        // Builds a new SimpleDateFormat on every call. That class is not thread-safe, so no
        // formatter is shared between callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeStamp * 1000));
    }
}
