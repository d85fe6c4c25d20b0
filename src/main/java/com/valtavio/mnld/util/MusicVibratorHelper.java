/*
 * Holds at most one MediaPlayer, plus the Vibrator last used. playInCallRing replaces any running
 * ring with a looping one; vibrate starts a pattern. stopRing, stopVibrate or onDestroy release
 * them, and each can be called again safely once its field is null.
 */
package com.valtavio.mnld.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

/**
 * Rings (looping) and vibrates while the simulated call comes in.
 */
public class MusicVibratorHelper {
    private final Context context;
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    public MusicVibratorHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * null, "" or "default" plays the system ringtone, anything else is a file path or content uri.
     */
    public void playInCallRing(String ring) {
        // Stopping first keeps a second call from leaving the older player looping and unreleased.
        stopRing();
        try {
            mediaPlayer = new MediaPlayer();
            // The ringtone usage routes the sound through the ring volume rather than the media
            // volume.
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            if (TextUtils.isEmpty(ring) || "default".equals(ring)) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                // The ringtone uri is used when present, otherwise the notification sound's.
                if (uri == null) {
                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                }
                mediaPlayer.setDataSource(context, uri);
            } else if (ring.startsWith("content://")) {
                mediaPlayer.setDataSource(context, Uri.parse(ring));
            } else {
                // Plain file paths use the path overload; content uris need the context overload
                // to be resolved.
                mediaPlayer.setDataSource(ring);
            }
            mediaPlayer.setLooping(true);
            // prepare blocks the calling thread until the source is ready to play.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the half-built player is released, so no player is left behind.
            stopRing();
        }
    }

    public void vibrate(long[] pattern, int repeat) {
        try {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // repeat is the pattern index to loop from, or -1 to play once; e.g. {0, 1000,
                // 1000} with 0 waits 0, vibrates one second, pauses one, and repeats until
                // stopVibrate.
                vibrator.vibrate(pattern, repeat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopRing() {
        if (mediaPlayer != null) {
            try {
                // stop can throw in some player states, such as after a failed prepare, so its
                // error is ignored and release still runs.
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void stopVibrate() {
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    public void onDestroy() {
        stopRing();
        stopVibrate();
    }
}
