/*
 * Shared test helpers around SellerServer and the main looper. fresh returns the started server
 * with its data reset, and logInSeller signs in the seeded seller through the app's own UIHelper
 * path. until is the single wait loop: it pumps the main looper so that replies posted there get
 * delivered, and fails after ten seconds of wall time. Result records a callback's outcome in
 * atomic references, which make values set on one thread visible on another, and its await waits
 * through until. fetch and page read a served URL with a separate plain OkHttp client.
 */
package com.valrivio.seller.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valrivio.seller.entity.enums.LoginOrRegistType;
import com.valrivio.seller.entity.message.client.user.LoginRequest;
import com.valrivio.seller.logic.UIHelper;
import com.valrivio.seller.net.ResultCallback;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.shadows.ShadowToast;

import standin.SellerServer;

/** Test helpers: the running server stand-in, and waiting for what the app does on the main thread. */
public final class Server {

    private Server() {
    }

    /** The server stand-in, started once and reset to its seed data. */
    public static SellerServer fresh() throws Exception {
        // Called before every test. reset restores the seeded data, whatever an earlier test added
        // or changed.
        SellerServer server = SellerServer.start();
        server.reset();
        return server;
    }

    /** Logs the seeded seller in through the app's own login (UIHelper.getLogin), waiting for its success. */
    public static void logInSeller() throws InterruptedException {
        LoginRequest login = new LoginRequest();
        login.setLoginType(LoginOrRegistType.mobile);
        login.setLoginName("13800000001");
        login.setPasswordOrToken("123456");
        Result<Object> result = new Result<>();
        UIHelper.getLogin(login, result);
        // Only a success counts here. A failure text leaves success null and fails this assertion,
        // and no reply at all makes until fail first.
        assertNotNull(result.await().success.get());
    }

    /** Runs the main looper, its clock moving on, until the condition holds (network replies come back on it). */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The 10000 ms limit is wall time. Each pass moves the looper clock 20 ms and sleeps 5 ms
        // of real time so other threads can progress. On a timeout the message includes the latest
        // toast text to help diagnosis.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /** The body served at the url; fails unless it is served. */
    public static byte[] fetch(String url) throws java.io.IOException {
        // try-with-resources closes the response. Any status other than 200 fails the test, with
        // the url as the assertion message.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, response.code());
            return response.body().bytes();
        }
    }

    /** The page at the url as a browser gets it; fails unless it is served. */
    public static String page(String url) throws java.io.IOException {
        // The bytes are decoded as UTF-8 whatever charset the response declares.
        return new String(fetch(url), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A callback that keeps the result or the failure text. */
    public static class Result<T> extends ResultCallback<T> {
        /**
         * await only needs either field to be non-null. A later callback overwrites an earlier
         * value.
         */
        public final AtomicReference<T> success = new AtomicReference<>();
        public final AtomicReference<String> failure = new AtomicReference<>();

        @Override
        public void onSuccess(T result) {
            success.set(result);
        }

        @Override
        public void onFailure(String message) {
            failure.set(message);
        }

        public Result<T> await() throws InterruptedException {
            // Returns as soon as either side is set, so callers must check which one. onSuccess
            // with a null result would not end the wait.
            until(() -> success.get() != null || failure.get() != null);
            return this;
        }
    }
}
