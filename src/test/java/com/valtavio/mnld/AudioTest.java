/*
 * Tests the ring, voice and recording pickers under Robolectric. A fake media provider answers
 * every query with one song. setUp grants the microphone permission, registers that provider under
 * the MediaStore authority and has the application load its audio list. Picker results are handed
 * back by hand with receiveResult, so each test checks both what a picker returns and what the
 * form then shows.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavio.mnld.ui.ChooseAudioActivity;
import com.valtavio.mnld.ui.Main4Activity;
import com.valtavio.mnld.ui.RecorderActivity;
import com.valtavio.mnld.ui.fragment.VphoneFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * Path and title served by the Media provider; the voice list shows this title.
     */
    private static final String SONG = "/sdcard/Music/晨曲.mp3";

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Registering the provider before loadAudios makes the loaded list contain the fake song.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ZApplication.getProcess().loadAudios();
    }

    @Test
    public void pickersListPhoneAudioAndReturnTheTappedOne() {
        Main4Activity main = Robolectric.buildActivity(Main4Activity.class).setup().get();
        View form = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VphoneFragment).findFirst().get().getView();

        form.findViewById(R.id.vp_ldls).performClick();
        Intent toRing = TestSupport.nextStarted(ChooseAudioActivity.class);
        ChooseAudioActivity ring = Robolectric.buildActivity(ChooseAudioActivity.class, toRing).setup().get();
        // The ring list holds two rows, and the first is the system default, already marked
        // selected.
        RecyclerView ringList = list(ring, 2);
        assertEquals("系统默认铃声", name(ringList, 0));
        assertEquals(View.VISIBLE, ringList.getChildAt(0).findViewById(R.id.audio_selected).getVisibility());
        // The ring picker hides the record button that the voice picker shows.
        assertFalse(recordButton(ring).isShown());
        ((ViewGroup) ring.findViewById(R.id.navbar)).getChildAt(0).performClick();
        // The picker's result has to be delivered to the launching activity explicitly for the
        // form to update.
        shadowOf(main).receiveResult(toRing, shadowOf(ring).getResultCode(), shadowOf(ring).getResultIntent());
        assertEquals("系统默认铃声", ((TextView) form.findViewById(R.id.vp_ring_name)).getText().toString());

        form.findViewById(R.id.vp_thyy).performClick();
        Intent started = TestSupport.nextStarted(ChooseAudioActivity.class);
        ChooseAudioActivity voice = Robolectric.buildActivity(ChooseAudioActivity.class, started).setup().get();
        RecyclerView voiceList = list(voice, 2);
        assertEquals("默认静音", name(voiceList, 0));
        assertEquals("晨曲", name(voiceList, 1));
        // The record button opens the recorder; that intent is taken from the started queue so
        // later checks see only newer ones.
        recordButton(voice).performClick();
        TestSupport.nextStarted(RecorderActivity.class);

        // Tapping a row finishes the picker with that row's path as the audioPath extra.
        voiceList.getChildAt(1).performClick();
        assertTrue(voice.isFinishing());
        Intent result = shadowOf(voice).getResultIntent();
        assertEquals(SONG, result.getStringExtra("audioPath"));
        shadowOf(main).receiveResult(started, shadowOf(voice).getResultCode(), result);
        assertEquals("晨曲", ((TextView) form.findViewById(R.id.vp_audio_name)).getText().toString());
    }

    @Test
    public void recordingSavesAFileAndReturnsItsPath() {
        // Builds the picker intent directly as the voice form would, with "default" as the current
        // selection.
        Intent pick = new Intent().putExtra("requestCode", VphoneFragment.REQ_CHOSE_VOL).putExtra("audioPath", "default");
        ChooseAudioActivity voice = Robolectric.buildActivity(ChooseAudioActivity.class, pick).setup().get();
        list(voice, 2);
        recordButton(voice).performClick();
        Intent toRecorder = TestSupport.nextStarted(RecorderActivity.class);

        RecorderActivity recorder = Robolectric.buildActivity(RecorderActivity.class, toRecorder).setup().get();
        View button = recorder.findViewById(R.id.record_btn);
        // The first click starts recording; closing is refused while recording, and a second click
        // stops and finishes with the file path.
        button.performClick();
        recorder.findViewById(R.id.close).performClick();
        assertFalse("close refused while recording", recorder.isFinishing());
        assertNotNull("the button shakes", button.getAnimation());
        button.performClick();
        assertTrue(recorder.isFinishing());
        String path = shadowOf(recorder).getResultIntent().getStringExtra("audioPath");
        // The recording is saved in a "record" directory directly under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "record").getAbsolutePath(), new File(path).getParent());

        shadowOf(voice).receiveResult(toRecorder, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        assertEquals("录音已保存到:" + path, ShadowToast.getTextOfLatestToast());
        // After the result arrives the list grows to three rows, with the new recording at
        // position 1 and selected.
        RecyclerView voiceList = list(voice, 3);
        // The row label is the file name with ".m4a" removed.
        assertEquals(new File(path).getName().replace(".m4a", ""), name(voiceList, 1));
        assertEquals(View.VISIBLE, voiceList.getChildAt(1).findViewById(R.id.audio_selected).getVisibility());

        // Closing a recorder that never recorded still returns RESULT_OK, with an empty path.
        RecorderActivity idle = Robolectric.buildActivity(RecorderActivity.class, toRecorder).setup().get();
        idle.findViewById(R.id.close).performClick();
        assertTrue(idle.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(idle).getResultCode());
        assertEquals("", shadowOf(idle).getResultIntent().getStringExtra("audioPath"));

        // System back while recording: the screen goes and the microphone is released.
        ActivityController<RecorderActivity> left = Robolectric.buildActivity(RecorderActivity.class, toRecorder).setup();
        left.get().findViewById(R.id.record_btn).performClick();
        // The private recorder field is read by reflection so its state can be checked before and
        // after the screen is torn down.
        MediaRecorder mic = ReflectionHelpers.getField(left.get(), "mMediaRecorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(mic).getState());
        left.get().onBackPressed();
        // Driving the lifecycle through pause, stop and destroy is what releases the microphone
        // after back is pressed.
        left.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(mic).getState());
    }

    private static RecyclerView list(Activity activity, int size) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for an exact row count, so extra rows also keep it waiting.
        TestSupport.waitFor("audio list", () -> list.getChildCount() == size);
        return list;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.audio_name)).getText().toString();
    }

    private static View recordButton(Activity activity) {
        ViewGroup bar = activity.findViewById(R.id.navbar);
        // The record button is the third child of the navigation bar.
        return bar.getChildAt(2);
    }

    /**
     * Answers every query with a single row in the requested columns: the path for DATA, the title
     * for TITLE and the number 7 for any other column. Writes do nothing, returning null or 0.
     */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = c.newRow();
            for (String col : projection) {
                row.add(col.equals(MediaStore.Audio.Media.DATA) ? SONG : col.equals(MediaStore.Audio.Media.TITLE) ? "晨曲" : 7);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
