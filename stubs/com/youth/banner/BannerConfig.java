// Stand-in for the youth banner's settings (not served): the values the app passes (styles 0 and 1, gravity 6).
package com.youth.banner;

public class BannerConfig {

    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
