/*
 * Tests the feedback screen and FeedbackFragment against the StubServer from TestSupport.server().
 * Text is typed through a helper that inserts at the cursor the way a keyboard does, so the
 * screens' counters and length limit react to it. Each test then submits and looks for the exact
 * text among the feedback the server recorded.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valtavio.mnld.ui.FeedBackActivity;
import com.valtavio.mnld.ui.fragment.FeedbackFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import server.StubServer;

/** Feedback screen and fragment. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void feedbackCountsRefusesEmptyAndReachesTheServer() {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        screen.findViewById(R.id.fb_submit).performClick();
        // Submitting with nothing typed is refused with a toast, before any request.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());

        // A random suffix makes this text unique, so the server check cannot match feedback from
        // another run.
        String text = "来电铃声能否自定义 " + UUID.randomUUID();
        type(screen, text);
        // The counter shows the current length over the 200-character limit.
        assertEquals(text.length() + "/200", ((TextView) screen.findViewById(R.id.input_number)).getText().toString());
        screen.findViewById(R.id.fb_submit).performClick();
        TestSupport.waitFor("feedback sent", screen::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback().stream().anyMatch(f -> f.content.equals(text)));
    }

    @Test
    public void fragmentStopsAt200CharactersAndSends() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FeedbackFragment()).commitNow();
        // A 36-character UUID padded with 164 copies of 好 gives exactly 200 characters.
        StringBuilder text = new StringBuilder(UUID.randomUUID().toString());
        while (text.length() < 200) {
            text.append('好');
        }
        type(host, text.toString());
        assertEquals("200/200", ((TextView) host.findViewById(R.id.input_number)).getText().toString());
        // One more character past the limit shows a toast and is not kept; the text and the
        // counter stay at 200.
        type(host, "多");
        assertEquals("超过输入最大数量限制", ShadowToast.getTextOfLatestToast());
        EditText content = host.findViewById(R.id.fb_content);
        assertEquals(text.toString(), content.getText().toString());
        assertEquals("200/200", ((TextView) host.findViewById(R.id.input_number)).getText().toString());

        host.findViewById(R.id.fb_submit).performClick();
        TestSupport.waitFor("feedback stored", () -> server.feedback().stream().anyMatch(f -> f.content.equals(text.toString())));
    }

    /** Types at the cursor, as the keyboard does. */
    private static void type(Activity activity, String text) {
        EditText content = activity.findViewById(R.id.fb_content);
        // Focus and the cursor position decide where the text is inserted. Editing the Editable in
        // place runs the field's text-change listeners, as keyboard input does.
        content.requestFocus();
        content.getText().insert(content.getSelectionStart(), text);
    }
}
