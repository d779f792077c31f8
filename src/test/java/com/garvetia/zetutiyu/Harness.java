/*
 * Keeps one BackendServer for the whole test JVM, started lazily by server(), and publishes its
 * base URL as the zetu.api.base system property. waitFor lets asynchronous work finish by
 * repeatedly draining the Robolectric main looper. startNext turns the last intent the app started
 * into a real, set-up activity.
 */
package com.garvetia.zetutiyu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.core.content.FileProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test support: one backend stand-in per JVM on loopback, the app pointed at it before it reads
 * the setting, and waiting for the main looper to deliver what the app's threads post.
 */
public final class Harness {

    /**
     * Static and shared across test classes, and written only inside the synchronized server().
     */
    private static BackendServer server;

    private Harness() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            server = new BackendServer(0);
            try {
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The property is set only after start returns, so it always names a started server.
            System.setProperty("zetu.api.base", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // A wall-clock deadline. The condition is checked at least once, even when it already
        // holds, and the deadline is checked only after a false result.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs every task already due on the paused main looper, so callbacks posted by
            // the app's worker threads are delivered before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The short sleep gives background threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The activity the app last started, created and resumed as the system would. */
    public static <T extends Activity> T startNext() {
        return Harness.<T>startNextController().get();
    }

    /** As startNext, with the controller that can later destroy the activity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startNextController() {
        // Takes the next started intent off the application's queue, so each intent can be turned
        // into an activity only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            fail("no activity was started");
        }
        try {
            // The intent must name a component. The cast is unchecked, so asking for the wrong T
            // fails only when the result is used.
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            // setup drives the activity through create, start, postCreate, resume and visible with
            // the started intent, so its extras reach the activity.
            return Robolectric.buildActivity(type, next).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** FileProvider keeps the folders it first saw in a static cache, but each test has folders of its own. */
    public static void freshFileProvider() {
        try {
            // The field is private and is reached by reflection. If it cannot be found or read,
            // the test fails with IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
