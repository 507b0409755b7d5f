/*
 * Null-tolerant string checks: blankness, null-to-default conversion, and two pattern tests whose
 * patterns are compiled once into static fields.
 */
package com.ralrelia.common.utils;

import java.util.regex.Pattern;

/**
 * String checks used by the screens.
 */
public class StringUtils {

    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /** True for null, "" and text of only blanks. */
    public static boolean isEmpty(CharSequence str) {
        // trim removes leading and trailing characters at or below space, so "  " and "\t" both
        // count as empty.
        return str == null || str.toString().trim().length() == 0;
    }

    /** The text itself, or "" for null. */
    public static String noNull(String str) {
        return str == null ? "" : str;
    }

    /** The number itself, or 0 for null. */
    public static int noNull(Integer value) {
        return value == null ? 0 : value;
    }

    /** True when the text holds at least one Chinese character. */
    public static boolean isChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    /** True for an 11-digit mainland mobile number starting with 1. */
    public static boolean isMobileNo(String mobile) {
        // matches needs the whole string to fit the pattern, so "13912345678" passes, while a
        // leading "+86" or a trailing space fails.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
