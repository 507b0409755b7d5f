/*
 * Helpers that drive screens inside Robolectric. idle and idleFor run the main looper, and click
 * performs a click and then runs what that click posted. find walks a view tree depth first for an
 * exact text, and dialog returns the latest dialog's decor view so it can be searched the same
 * way. started waits through Server.until for a started activity of a given type. Callers combine
 * them, for example clickText on dialog() to press a button inside a dialog.
 */
package com.valrivio.seller.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/** Test helpers for driving the app's screens: the main looper, clicks, texts, dialogs and started screens. */
public final class Ui {

    private Ui() {
    }

    public static void idle() {
        // Runs only tasks that are already due. Work posted with a delay needs idleFor, which also
        // advances the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks a view and lets the click's debounce and posted work run. */
    public static void click(View view) {
        // performClick returns false when no click listener is set, so clicking an inert view
        // fails the test.
        assertTrue(view.performClick());
        idle();
    }

    /** Clicks the view that shows this text, under root. */
    public static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no \"" + text + "\"", found);
        click(found);
    }

    /** The first text view under view that shows this text, or null. */
    public static View find(View view, String text) {
        // contentEquals compares the whole text, so a partial match or a different spacing does
        // not count. A parent is checked before its children.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // A view that is not a group ends the loop at once. The first match in child order wins,
        // and hidden views are searched too.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The latest dialog's window. */
    public static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /**
     * A missing id throws a NullPointerException and a view that is not an EditText throws a
     * ClassCastException.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The intent of the screen of this type that the activity starts, waiting for it. */
    public static Intent started(Activity from, Class<?> type) throws InterruptedException {
        final Intent[] found = new Intent[1];
        Server.until(() -> {
            // Drains started intents in order and discards those of other types. An unrelated
            // screen started first does not block the wait, but its intent is no longer available
            // to later callers.
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        // Never null on return, because until fails the test first if no match arrives within its
        // limit.
        return found[0];
    }
}
