/*
 * Counts activities that are started but not yet stopped, so the count is above zero only while at
 * least one activity of the app is visible. init registers one shared instance with the
 * Application, and only the start and stop callbacks do anything.
 */
package com.valrivio.seller.logic.timchat.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether any activity of the app is started, i.e. whether the app is in the foreground.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static Foreground instance;

    private int startedCount;

    /**
     * 注册到Application，只注册一次
     */
    public static void init(Application application) {
        // Later calls to init register nothing, so each activity start is counted once and not
        // once per call.
        if (instance == null) {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count at zero or above when a stop arrives without a counted start, for
        // example for an activity that was started before init ran.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
