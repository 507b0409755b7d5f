/*
 * Robolectric tests for Tasks.executeInBackground. Each runs a BackgroundWork that records its
 * thread, and a Completion collects the value or exception plus the thread it arrived on.
 * awaitDelivery pumps the main looper until something arrives. The assertions check that the work
 * ran off the main thread while both success and error reached the main thread.
 */
package com.ralrelia.common.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * Filled by the completion callbacks; an entry is either the String result or the Exception.
     */
    private final List<Object> delivered = new ArrayList<>();
    private final List<Thread> deliveredOn = new ArrayList<>();
    private final List<Thread> workedOn = new ArrayList<>();

    private Completion<String> completion() {
        return new Completion<String>() {
            @Override
            public void onSuccess(Context context, String result) {
                deliveredOn.add(Thread.currentThread());
                delivered.add(result);
            }

            @Override
            public void onError(Context context, Exception e) {
                deliveredOn.add(Thread.currentThread());
                delivered.add(e);
            }
        };
    }

    private void awaitDelivery() throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s; if nothing arrives the later delivered.get(0)
        // fails the test.
        for (int i = 0; i < 500 && delivered.isEmpty(); i++) {
            Thread.sleep(10);
            // Runs tasks posted to the main looper so the completion callbacks execute during the
            // wait.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void resultIsDeliveredOnTheMainThread() throws Exception {
        Tasks.executeInBackground(RuntimeEnvironment.getApplication(), new BackgroundWork<String>() {
            @Override
            public String doInBackground() {
                workedOn.add(Thread.currentThread());
                return "done";
            }
        }, completion());
        awaitDelivery();

        assertEquals("done", delivered.get(0));
        // Delivery must happen on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), deliveredOn.get(0));
        // The work itself must not have run on the main thread.
        assertNotSame(Looper.getMainLooper().getThread(), workedOn.get(0));
    }

    @Test
    public void errorIsDeliveredOnTheMainThread() throws Exception {
        final IllegalStateException failure = new IllegalStateException("no disk");
        Tasks.executeInBackground(RuntimeEnvironment.getApplication(), new BackgroundWork<String>() {
            @Override
            public String doInBackground() {
                // An unchecked exception thrown from the work is expected to reach onError.
                throw failure;
            }
        }, completion());
        awaitDelivery();

        // assertSame requires the same exception instance, not a wrapper around it.
        assertSame(failure, delivered.get(0));
        assertSame(Looper.getMainLooper().getThread(), deliveredOn.get(0));
    }
}
