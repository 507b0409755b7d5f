/*
 * Any exception thrown here is passed to the Completion's onError instead of escaping on the pool
 * thread.
 */
package com.ralrelia.common.tasks;

/**
 * Work that {@link Tasks#executeInBackground} runs off the main thread.
 */
public interface BackgroundWork<T> {
    T doInBackground() throws Exception;
}
