/*
 * Process-wide registry of open activities, in creation order. addActivity appends, the lookups
 * scan from the newest end, and the finish methods remove an entry before finishing it. Every
 * caller shares the one list behind getAppManager, so an activity has to be added when it is
 * created and leaves the list only through finishActivity.
 */
package com.ralrelia.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in the order they were created, the newest last.
 */
public class ActivityManager {

    /**
     * Created when the class loads, so getAppManager never returns null.
     */
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** The newest open activity, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The newest open activity of the class, or null. */
    public Activity getActivity(Class<?> cls) {
        // Scanning from the end returns the newest match: with two instances of the class open,
        // the later one is found. Class equality is exact, so subclasses do not match.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** Drops the activity from the list and finishes it if it is not finishing already. */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removing first means the list never keeps an activity that was already finishing
            // when this was called.
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every open activity of the class. */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy because finishActivity removes from the live list, which would
        // otherwise throw ConcurrentModificationException partway through the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /** Finishes every open activity that is not of the class. */
    public void finishAllActivityExcept(Class<?> cls) {
        // Uses the same copy-then-remove loop; activities of the given class stay open and stay in
        // the list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }
}
