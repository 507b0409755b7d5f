/*
 * Runs the app end to end inside Robolectric and prints every screen it reaches. It starts
 * SellerServer, grants the runtime permissions a user would accept, resolves the package's launch
 * intent to an activity class and builds that activity through setup. It then follows started
 * activities one at a time: it idles the main looper until the current screen starts another,
 * prints the visible texts of the current screen's window, and builds the next screen. The walk
 * stops after ten screens, or when a screen starts nothing within three seconds of wall time.
 */
package com.valrivio.seller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SellerServer;

/**
 * The app's start (README): the host's part only. Starts the server stand-in on loopback, lets
 * Robolectric create the app from the manifest, launches the launcher intent and prints what each
 * screen that opens shows. Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SellerServer.start();
        // the device's part: the user allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CALL_PHONE);
        // The launch intent names its activity only by class name. The class is loaded by
        // reflection, so no entry screen is named here.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        for (int screen = 0; screen < 10 && activity != null; screen++) {
            Intent next = null;
            // Each pass advances the looper clock by 100 ms and sleeps 20 ms of real time, so
            // network threads can post their replies. The 3000 ms limit is wall time, which allows
            // at most about 150 passes.
            for (long end = System.currentTimeMillis() + 3000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(20);
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            // An intent without a component, such as an implicit one, ends the walk the same way
            // as no intent at all.
            activity = next == null || next.getComponent() == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view) {
        // Hidden or gone views are skipped together with their whole subtree. Only non-empty
        // TextView texts are printed, indented, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
