// Stand-in for the Umeng share SDK's settings (not served): the flag the app sets.
package com.umeng.socialize;

public class Config {

    public static boolean isJumptoAppStore = true;
}
