/*
 * onCreate starts the elapsed-time counter and the voice playback from the extras sent with the
 * call. hangUp, reached from the hang-up button or the end of playback, stops both and finishes.
 * releasePlayer and the removal of timerRunnable are repeated in onDestroy, so leaving the screen
 * any other way also stops sound and ticks.
 */
package com.valtavio.mnld.ui;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valtavio.mnld.R;
import com.valtavio.mnld.util.Define;

import java.io.File;
import java.util.Locale;

/**
 * The answered call: shows the caller and the call time, plays the chosen voice and hangs up when
 * it ends (or on 挂断).
 */
public class AcceptCallActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView timeTv;
    private MediaPlayer mediaPlayer;
    private long startTime;

    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // The time is recomputed from startTime on each tick instead of counted, so a late
            // post does not drift; 125 s elapsed shows 02:05.
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            timeTv.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
            // Reposts itself every second until hangUp or onDestroy removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_call);

        String name = getIntent().getStringExtra(Define.NAME);
        String number = getIntent().getStringExtra(Define.NUMBER);
        String city = getIntent().getStringExtra(Define.CITY);
        ((TextView) findViewById(R.id.accept_name)).setText(TextUtils.isEmpty(name) ? number : name);
        ((TextView) findViewById(R.id.accept_number)).setText(number);
        // A missing city hides its view instead of leaving an empty line.
        TextView cityTv = findViewById(R.id.accept_city);
        if (TextUtils.isEmpty(city)) {
            cityTv.setVisibility(View.GONE);
        } else {
            cityTv.setText(city);
        }
        timeTv = findViewById(R.id.accept_time);
        findViewById(R.id.accept_hangup).setOnClickListener(v -> hangUp());

        // startTime is set before the first post, so the first tick shows 00:00.
        startTime = System.currentTimeMillis();
        handler.post(timerRunnable);
        playVoice(getIntent().getStringExtra(Define.FILENAME));
    }

    /** "default" (默认静音) or an empty name plays nothing; the call then lasts until 挂断. */
    private void playVoice(String fileName) {
        if (TextUtils.isEmpty(fileName) || "default".equals(fileName)) {
            return;
        }
        boolean isUri = fileName.startsWith("content://");
        if (!isUri && !new File(fileName).isFile()) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            // The audio is marked as voice-communication speech, the usage of a phone call, not as
            // media.
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            if (isUri) {
                mediaPlayer.setDataSource(this, Uri.parse(fileName));
            } else {
                mediaPlayer.setDataSource(fileName);
            }
            // Set before prepare and start, so the end of the recording hangs up the call.
            mediaPlayer.setOnCompletionListener(mp -> hangUp());
            // prepare runs synchronously on the main thread; a bad source throws into the catch,
            // which frees the player and leaves the call running silent until 挂断.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            releasePlayer();
        }
    }

    private void hangUp() {
        releasePlayer();
        handler.removeCallbacks(timerRunnable);
        // The isFinishing check keeps a second hangUp from calling finish again.
        if (!isFinishing()) {
            finish();
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // stop can throw when the player never reached a prepared or started state, as
                // after a failed prepare; release still runs.
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        handler.removeCallbacks(timerRunnable);
        super.onDestroy();
    }
}
