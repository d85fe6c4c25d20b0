/*
 * Starts StubServer on a local port and records its base URL as a system property. It then builds
 * SplashActivity under Robolectric, taps the agree button on the latest alert dialog and follows
 * whichever activity the app starts next. A second launch is then built and followed the same way,
 * and the server is stopped in a finally block. Each screen reached is printed by walking its view
 * tree depth-first and writing the visible text.
 */
package com.valtavio.mnld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valtavio.mnld.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import server.StubServer;

/**
 * The start command (build/start.sh): runs the server stand-in on this machine, then launches the app
 * as the phone does (ZApplication, then SplashActivity) and prints what each screen shows: the first
 * launch with its consent dialog, 同意 tapped, and a later launch.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // The port comes from the "port" system property and defaults to 8765.
        StubServer server = StubServer.start(Integer.getInteger("port", 8765));
        // The property is set before any activity is built, so it is in place when the screens
        // start.
        System.setProperty("mnld.server", server.baseUrl());
        try {
            // setup() runs the activity through create, start and resume, which is where the
            // consent dialog appears.
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            View consent = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
            print("First launch: SplashActivity with its dialog", consent);
            consent.findViewById(R.id.tv_agree).performClick();
            follow(splash);

            Activity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print("Later launch: SplashActivity", later.getWindow().getDecorView());
            follow(later);
        } finally {
            server.stop();
        }
    }

    private static void follow(Activity from) throws Exception {
        Intent next = null;
        // Polls at most 200 rounds. Each round advances the fake main looper by 50 ms and sleeps
        // 10 ms of real time so background threads can post back. That is up to about 10 s of
        // looper time before the method gives up.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("(no next screen)");
            return;
        }
        // The next intent must name an explicit component; its class name is loaded and checked to
        // be an Activity before it is built with that intent.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(type, next).setup().get();
        // Half a second of looper time lets work the new screen posted while starting run before
        // its views are printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        print(from.getClass().getSimpleName() + " opened " + type.getSimpleName(), shown.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("\n=== " + title + " ===");
        dump(root);
    }

    private static void dump(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Uses the text when there is any; otherwise, for an EditText with a hint, the hint in
            // brackets; otherwise an empty string, which prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text instanceof EditText && text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) {
                // A clickable view that is not an EditText is marked as a button.
                System.out.println((view.isClickable() && !(view instanceof EditText) ? "  (button) " : "  ") + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i));
            }
        }
    }
}
