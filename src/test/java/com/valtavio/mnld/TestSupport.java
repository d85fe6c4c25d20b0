/*
 * Shared helpers for the Robolectric tests. server starts one StubServer per JVM and publishes its
 * base URL, and waitFor mixes virtual looper time with short real sleeps until a condition holds.
 * nextStarted builds on waitFor to pick the next launched activity of a given class.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts the server stand-in once per test JVM and lets the main looper run until a condition holds. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Synchronized so concurrent first calls start one server; port 0 goes to StubServer.start,
     * and a start failure is rethrown unchecked so setUp methods need not declare it.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("mnld.server", server.baseUrl());
        }
        return server;
    }

    /**
     * Each round checks a 15-second wall-clock deadline, advances the main looper 50 ms of virtual
     * time and sleeps 10 ms so background threads can post results; the final idle runs whatever
     * those results queued.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent nextStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            // getNextStartedActivity removes each intent it returns, so activities of other
            // classes started meanwhile are consumed and skipped.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
