/*
 * Exactly one of the two methods is called per run, with the context that was given to
 * executeInBackground.
 */
package com.ralrelia.common.tasks;

import android.content.Context;

/**
 * Receives on the main thread the result or the error of a {@link BackgroundWork}.
 */
public interface Completion<T> {
    void onSuccess(Context context, T result);

    void onError(Context context, Exception e);
}
