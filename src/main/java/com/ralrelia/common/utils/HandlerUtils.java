/*
 * Thin static front over Tasks: each method forwards unchanged, so it uses the same main-thread
 * Handler and thread pool.
 */
package com.ralrelia.common.utils;

import com.ralrelia.common.tasks.Tasks;

/**
 * Posts runnables to the main thread or runs them off it.
 */
public class HandlerUtils {

    public static void post(Runnable runnable) {
        Tasks.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        Tasks.postDelayed(runnable, delayMillis);
    }

    public static void postAsync(Runnable runnable) {
        Tasks.postAsync(runnable);
    }
}
