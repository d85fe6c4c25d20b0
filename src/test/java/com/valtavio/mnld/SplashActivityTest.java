/*
 * Drives the launch screen through its three paths: agreeing to the first-launch dialog, declining
 * it, and a later launch with the first-launch flag already cleared. Each test checks the stored
 * flag, whether the screen is finishing, or which screen starts next.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ViewGroup;

import com.valtavio.mnld.ui.LoginActivity;
import com.valtavio.mnld.ui.Main4Activity;
import com.valtavio.mnld.ui.SplashActivity;
import com.zy.zms.common.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        // Makes sure the shared StubServer is running and its address published before any screen
        // is built.
        TestSupport.server();
    }

    @Test
    public void firstLaunchAgreeStoresConsentAndOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        // With a default of true, this passes only if agreeing stored false under the key.
        assertFalse(SpUtils.getInstance().getBooleanSP("isFirstEnterApp", true));
        TestSupport.nextStarted(LoginActivity.class);
    }

    @Test
    public void firstLaunchDisagreeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Reading with a default of false means the check needs true stored under the key, so
        // declining keeps the first-launch state.
        assertTrue(SpUtils.getInstance().getBooleanSP("isFirstEnterApp", false));
    }

    @Test
    public void laterLaunchShowsTheSplashAdThenOpensMainScreen() {
        // Clearing the flag before the screen starts skips the dialog, so the launch goes on to
        // the ad and the main screen.
        SpUtils.getInstance().putBooleanSP("isFirstEnterApp", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.nextStarted(Main4Activity.class);
        // The server's config turns ads on, so the ad SDK put its splash ad into the frame.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.frame_layout)).getChildCount());
    }
}
