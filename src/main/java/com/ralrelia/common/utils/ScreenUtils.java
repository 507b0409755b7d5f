/*
 * Reads the display metrics of a Context to convert dp and sp to pixels and to give the screen
 * size in pixels.
 */
package com.ralrelia.common.utils;

import android.content.Context;

/**
 * Screen size and unit conversions.
 */
public class ScreenUtils {

    public static int dip2pix(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 is 4.5,
        // plus 0.5 is 5.0, giving 5 instead of 4.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeigth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
