/*
 * Static thread helpers that share one main-thread Handler and one cached thread pool.
 * executeInBackground runs work on the pool, catches any exception it throws, and posts a single
 * callback back through the same Handler that post uses.
 */
package com.ralrelia.common.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a background pool and posts results and runnables to the main thread.
 */
public class Tasks {

    /**
     * Bound to the main looper, so its runnables run on the UI thread whichever thread posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool creates threads on demand, reuses idle ones, and puts no fixed limit on how
     * much work runs at once.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /** Runs the runnable on the main thread. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Runs the runnable on the main thread after the delay in milliseconds. */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** Runs the runnable off the main thread. */
    public static void postAsync(Runnable runnable) {
        POOL.execute(runnable);
    }

    public static <T> void executeInBackground(Context context, BackgroundWork<T> work) {
        executeInBackground(context, work, null);
    }

    /**
     * Runs the work off the main thread, then hands its result, or the exception it threw, to the
     * completion on the main thread. A null completion drops the result.
     */
    public static <T> void executeInBackground(final Context context, final BackgroundWork<T> work,
                                               final Completion<T> completion) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                Exception error = null;
                try {
                    result = work.doInBackground();
                } catch (Exception e) {
                    error = e;
                }
                // Without a completion, the result and any exception are dropped and nothing is
                // posted.
                if (completion == null) {
                    return;
                }
                // Copied into final locals so the inner runnable can capture them.
                final T res = result;
                final Exception err = error;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // An error takes priority. Work that returns null without throwing still
                        // reaches onSuccess, with null.
                        if (err != null) {
                            completion.onError(context, err);
                        } else {
                            completion.onSuccess(context, res);
                        }
                    }
                });
            }
        });
    }
}
