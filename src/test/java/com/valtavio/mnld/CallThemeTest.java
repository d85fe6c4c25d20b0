/*
 * Tests CallThemeActivity under Robolectric. The first test opens the theme picker from
 * VphoneFragment's form, picks the only bundled theme and hands the result back so the form shows
 * its name. The second test stops the io scheduler from running anything, so the list never loads,
 * and checks that back then leaves no result.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavio.mnld.ui.CallThemeActivity;
import com.valtavio.mnld.ui.Main4Activity;
import com.valtavio.mnld.ui.fragment.VphoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CallThemeTest {

    @Test
    public void tappedThemeReturnsToTheForm() {
        Main4Activity main = Robolectric.buildActivity(Main4Activity.class).setup().get();
        View form = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VphoneFragment).findFirst().get().getView();
        form.findViewById(R.id.vp_ldzt).performClick();
        Intent started = TestSupport.nextStarted(CallThemeActivity.class);
        // With no theme chosen yet, the form starts the picker without a themePath extra.
        assertFalse(started.hasExtra("themePath"));

        CallThemeActivity themes = Robolectric.buildActivity(CallThemeActivity.class, started).setup().get();
        RecyclerView list = themes.findViewById(R.id.recycler_view);
        TestSupport.waitFor("theme list", () -> list.getChildCount() > 0);
        // Only the default theme is bundled (no theme packages in assets/theme).
        assertEquals(1, list.getChildCount());
        View item = list.getChildAt(0);
        assertEquals("默认主题", ((TextView) item.findViewById(R.id.theme_title)).getText().toString());
        // Without a themePath extra, the default theme is the one shown as checked.
        assertEquals(View.VISIBLE, item.findViewById(R.id.theme_check).getVisibility());

        item.performClick();
        assertTrue(themes.isFinishing());
        Intent result = shadowOf(themes).getResultIntent();
        // The default theme is returned as the path "default", and the form maps that back to its
        // display name.
        assertEquals("default", result.getStringExtra("themePath"));
        shadowOf(main).receiveResult(started, shadowOf(themes).getResultCode(), result);
        assertEquals("默认主题", ((TextView) form.findViewById(R.id.vp_theme_name)).getText().toString());
    }

    @Test
    public void backBeforeTheListLoadsClosesWithoutAResult() {
        // The theme list stays loading: work handed to the io scheduler never runs.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(task -> { }));
        try {
            CallThemeActivity themes = Robolectric.buildActivity(CallThemeActivity.class).setup().get();
            themes.onBackPressed();
            assertTrue(themes.isFinishing());
            // Backing out before the list loads finishes the screen with no result intent.
            assertNull(shadowOf(themes).getResultIntent());
        } finally {
            // Resetting in finally restores the real schedulers even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }
}
