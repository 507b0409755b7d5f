// Stand-in for the Umeng share SDK's work queue setting (not served): the flag the app sets.
package com.umeng.socialize.common;

public class QueuedWork {

    public static boolean isUseThreadPool = true;
}
