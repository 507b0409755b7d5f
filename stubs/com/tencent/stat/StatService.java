// Stand-in for Tencent MTA statistics (not served): records and sends nothing.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;

public class StatService {

    public static void setContext(Context context) {
    }

    /**
     * Tracks nothing, unlike MTA.
     */
    public static void registerActivityLifecycleCallbacks(Application application) {
    }
}
