/*
 * Drives the picture chooser screen from start to save. On start the screen should fire a pick
 * intent, and the test answers it with a content URI whose stream is an in-memory PNG. It then
 * checks the size of the bitmap the crop canvas holds, once after the picture is shown and again
 * after save is pressed.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.valtavio.mnld.ui.ChoosePicActivity;
import com.valtavio.mnld.ui.view.CropCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** Pick a picture, show it in CropCanvas, save the crop. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {
    @Test
    public void pickedPictureIsShownAndSaveCropsIt() {
        // setup() runs the create, start and resume steps, so any intent the screen fires on start
        // is already recorded by its shadow.
        ChoosePicActivity screen = Robolectric.buildActivity(ChoosePicActivity.class).setup().get();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Registering a stream for this URI on the shadow resolver lets the screen open it as if a
        // gallery held the 200 x 100 PNG built below.
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png()));
        // Delivers the pick result through the screen's activity-result path, with the URI as the
        // result intent's data.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        CropCanvas canvas = screen.findViewById(R.id.canvas);
        Bitmap shown = canvas.getSubsetBitmap();
        // The source is 200 x 100, so the expected 100 x 50 means the canvas shows the picture at
        // half size on each side.
        assertEquals(100, shown.getWidth());
        assertEquals(50, shown.getHeight());

        // Save is expected to replace the canvas bitmap with the crop, halving it again from 100 x
        // 50 to 50 x 25.
        screen.findViewById(R.id.cp_save_btn).performClick();
        Bitmap saved = canvas.getSubsetBitmap();
        assertEquals(50, saved.getWidth());
        assertEquals(25, saved.getHeight());
    }

    /** A 200 x 100 picture. */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
