// Stand-in for the startup task runner (not served): has no startup tasks to run.
package core.startup.task;

import android.content.Context;

public class StartupInitializer {

    public static StartupInitializer with(Context context) {
        return new StartupInitializer();
    }

    public void start() {
    }
}
