/*
 * Records microphone audio to a timestamped .m4a file and returns its path to the caller in the
 * "audioPath" result extra. A tap on the record button first passes a microphone permission check,
 * then reaches handleRecordBtn, which reads the button's tag to start or stop. startRecord sets
 * filePath and isRecording. stopRecord saves the file, has the media scanner index it and finishes
 * with the path. The close button exits only while idle, returning an empty path; during a
 * recording it shakes the button instead.
 */
package com.valtavio.mnld.ui;

import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityRecorderBinding;
import com.valtavio.mnld.util.user.PermissionDetectionUtil;
import com.zy.zms.common.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class RecorderActivity extends AppBaseActivity<ActivityRecorderBinding> implements View.OnClickListener {

    /**
     * Path of the file being recorded; it is emptied once a result has been sent or a failed file
     * has been removed.
     */
    private String filePath;
    private MediaRecorder mMediaRecorder;
    private static final String TAG = RecorderActivity.class.getSimpleName();
    /**
     * True only between a successful start() and the stop; close() reads it to refuse leaving
     * mid-recording.
     */
    private boolean isRecording = false;

    public RecorderActivity() {
        super(R.layout.activity_recorder);
    }

    @Override
    protected void initView() {
        binding.close.setOnClickListener(this);
        binding.chronometer.setFormat("%s");
        binding.recordBtn.setOnClickListener(this);
        // Tag 0 means idle and 1 means recording; handleRecordBtn branches on it.
        binding.recordBtn.setTag(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                close();
                break;
            case R.id.record_btn:
                // The toggle runs only after the audio permission check reports ok; on cancel the
                // button state is untouched.
                PermissionDetectionUtil.INSTANCE.audio(this, new PermissionDetectionUtil.DetectionListener() {
                    @Override
                    public void ok() {
                        handleRecordBtn(view);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    private void setDataAndFinish(){
        Intent data = new Intent();
        // Holds an empty string when the user closes without recording.
        data.putExtra("audioPath", filePath);
        setResult(RESULT_OK, data);
        finish();
    }

    private void close() {
        if(isRecording) {
            // With a 300 ms duration, the nudge below runs 300 / 3 = 100 ms per pass, played once
            // and repeated 3 times, about 400 ms in all.
            startShakeByViewAnim(binding.recordBtn, 0, 0, 0, 300);
        }else{
            filePath = "";
            setDataAndFinish();
        }
    }

    /**
     * 抖动
     */
    private void startShakeByViewAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {

        if (view == null) {
            return;
        }
        Animation scaleAnim = new ScaleAnimation(scaleSmall, scaleLarge, scaleSmall, scaleLarge);
        // 抖动
        Animation shakeAnim = new RotateAnimation(-shakeDegrees, shakeDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(duration);
        shakeAnim.setDuration(duration / 10);
        shakeAnim.setRepeatMode(Animation.REVERSE);
        shakeAnim.setRepeatCount(10);

        // Slides the view 10 px left and back. REVERSE makes each repeat run the other way, so
        // after four passes the view ends where it began.
        TranslateAnimation animation =new TranslateAnimation(0,-10,0,0);
        //设置抖动时间
        animation.setDuration(duration / 3);
        //设置抖动次数
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);

        AnimationSet animationSet = new AnimationSet(false);

        animationSet.addAnimation(animation);


        view.startAnimation(animationSet);
    }


    private void handleRecordBtn(View view) {
        // The tag is turned into text and parsed, so Integer 0 means idle and any other value
        // counts as recording.
        if (Integer.parseInt(view.getTag().toString()) == 0) {
            startRecord();
        } else {
            stopRecord();
        }
    }

    @Override
    protected void initData() {

    }

    public void startRecord() {
        // The tag flips before the recorder starts; if prepare or start throws, it flips back.
        binding.recordBtn.setTag(1);
        binding.recordBtn.setImageDrawable(getResources().getDrawable(R.drawable.svg_record_end));
        // A recorder left from earlier is reused; a failed start or a stop sets the field to null,
        // so the next start builds a new one.
        if (mMediaRecorder == null)
            mMediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then output file and encoder
        // settings, then prepare() and start(). Calls out of order throw IllegalStateException,
        // which is caught below.
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置音频录入源
            /* ③设置输出格式 */
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            /* ⑤设置输出文件的路径 */
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // The name is a 15-character yyyyMMdd_HHmmss stamp plus ".m4a", so two recordings in
            // the same second get the same path.
            String fileName = DateFormat.format("yyyyMMdd_HHmmss", calendar) + ".m4a";

            // Files go in a "record" folder at the root of external storage. The folder is created
            // first so that setOutputFile has a place to write.
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "record";
            FileUtils.createDirs(dirPath);
            filePath = dirPath + File.separator + fileName;

            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setAudioChannels(1);//音频单声道
            mMediaRecorder.setAudioSamplingRate(44100);//采样率
            // Mono AAC at 44100 Hz; the bit rate is given in bits per second, here 192000.
            mMediaRecorder.setAudioEncodingBitRate(192000);

            /* ⑦准备、开始 */
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isRecording = true;
            // The chronometer counts from this moment, so its display starts at zero.
            binding.chronometer.setBase(SystemClock.elapsedRealtime());
            binding.chronometer.start();
        } catch (IllegalStateException | IOException e) {
            // isRecording stays false; the button goes back to idle and the user is told.
            Log.e(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            binding.recordBtn.setTag(0);
            binding.recordBtn.setImageDrawable(getResources().getDrawable(R.drawable.svg_record_start));
            mMediaRecorder.release();
            mMediaRecorder = null;
            Toast.makeText(this, "录音失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void stopRecord() {
        try {
            // The button goes back to idle first, so it is ready for a new start even if stop()
            // throws.
            binding.recordBtn.setTag(0);
            binding.recordBtn.setImageDrawable(getResources().getDrawable(R.drawable.svg_record_start));
            // stop() throws a RuntimeException when no audio data was received, as when it follows
            // start almost at once; that case lands in the catch below.
            mMediaRecorder.stop();
            mMediaRecorder.release();
            binding.chronometer.stop();
            isRecording = false;
            refreshMedia(filePath);
            Toast.makeText(this, "录音已保存:" + filePath, Toast.LENGTH_SHORT).show();
            mMediaRecorder = null;

            // The result is set before filePath is cleared, so the intent carries the saved path.
            setDataAndFinish();
            filePath = "";
        } catch (RuntimeException e) {
            Log.e(TAG, e.toString());
            // On a failed stop the recorder is reset and released and the partly written file is
            // deleted. The activity stays open without setting a result.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
            isRecording = false;
            File file = new File(filePath);
            if (file.exists())
                file.delete();
            filePath = "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving while recording (system back) releases the microphone.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void refreshMedia(String path) {
        // Asks the media scanner to index the new file so that other apps can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        sendBroadcast(intent);
    }
}
