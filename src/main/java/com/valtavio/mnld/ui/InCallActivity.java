/*
 * Plays a simulated incoming call. initData reads the caller details, theme file and wallpaper
 * from the intent. InitView builds a themed call view, or InCallDefault if none can be made.
 * onCreate then switches audio to the speaker, starts the ring and optional vibration, and
 * schedules an automatic DenyCall(0) after 40 seconds. AcceptCall hands the call to
 * AcceptCallActivity and finishes. DenyCall writes a call log entry, starts ZVPService and
 * finishes; onDestroy then ends the whole process.
 */
package com.valtavio.mnld.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.lib.R;
import com.valtavio.mnld.service.ZVPService;
import com.valtavio.mnld.ui.view.InCallBaseView;
import com.valtavio.mnld.ui.view.InCallDefault;
import com.valtavio.mnld.util.CallLogHelper;
import com.valtavio.mnld.util.Define;
import com.valtavio.mnld.util.FastBlur;
import com.valtavio.mnld.util.MusicVibratorHelper;
import com.valtavio.mnld.util.ThemeHelper;
import com.valtavio.mnld.util.Util;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InCallActivity extends CallActivity {
    private static final String TAG = InCallActivity.class.getSimpleName();
    InCallBaseView mBase;
    CallLogHelper mCallLogHelper;
    CallRecordBean mCallRecordBean;
    MusicVibratorHelper musicVibratorHelper;
    Handler defaultHandler;
    String dexPath;
    String wallpaperPath;
    String ringName;
    View rootView;
    /**
     * Posted by StartEndCallTask and removed by CleanTask; when it fires, the call ends through
     * the same path as a rejection, logged with type 0.
     */
    Runnable endCallTaskRunnable = new Runnable() {

        @Override
        public void run() {
            //多久自动挂断电话
            DenyCall(0);
        }
    };
    AudioManager audioManager;
    boolean isDemo = false;
    String theme = null;
    String themeID;
    /**
     * Set only by DenyCall; onDestroy ends the process when it is true, so an accepted call leaves
     * the process running.
     */
    private boolean isDenyCall = false;

    private void initData() {
        musicVibratorHelper = new MusicVibratorHelper(this);
        mCallLogHelper = new CallLogHelper(this);
        mCallRecordBean = new CallRecordBean();
        Bundle bundle = getIntent().getExtras();

        // These three extras are read whether or not the bundle exists; dexPath and wallpaperPath
        // are turned into full paths further down.
        dexPath = getIntent().getStringExtra(Define.DEXPATH);
        wallpaperPath = getIntent().getStringExtra(Define.WALLPAPER);
        ringName = getIntent().getStringExtra(Define.INCALL_RING);

        if (bundle != null) {
            mCallRecordBean.name = bundle.getString(Define.NAME);
            mCallRecordBean.setNumber(bundle.getString(Define.NUMBER));
            mCallRecordBean.fileName = bundle.getString(Define.FILENAME);
            mCallRecordBean.virbrate = bundle.getInt(Define.VERBRATE);
            mCallRecordBean.city = bundle.getString(Define.CITY);
            mCallRecordBean.wallpaper = bundle.getString(Define.WALLPAPER);
            // Null name, number, wallpaper and file name become "", so the later checkMobile call
            // and the string reads never receive null.
            if (mCallRecordBean.getName() == null) {
                mCallRecordBean.name = "";
            }
            if (mCallRecordBean.getNumber() == null) {
                mCallRecordBean.setNumber("");
            }
            if (mCallRecordBean.wallpaper == null) {
                mCallRecordBean.wallpaper = "";
            }
            // A number the pattern accepts always has exactly 11 digits, so it is split 3-4-4,
            // e.g. "13812345678" becomes "138 1234 5678". Other numbers are kept as given.
            if (checkMobile(mCallRecordBean.getNumber())) {
                String number = mCallRecordBean.getNumber();
                try {
                    number = number.substring(0, 3) + " " + number.substring(3, 7) + " " + number.substring(7);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mCallRecordBean.setNumber(number);
            }
            if (mCallRecordBean.getFileName() == null) {
                mCallRecordBean.fileName = "";
            }

            // With END set, ZVPService is started with Type "DEL" and the record's ID.
            if (bundle.getBoolean(Define.END)) {
                int id = bundle.getInt(Define.ID);

                Intent intent = new Intent(this, ZVPService.class);
                intent.putExtra("Type", "DEL");
                intent.putExtra(Define.ID, id);
                Util.startService(this, intent);
            }

        } else {
            // Without extras a fixed name and number are used, so the screen still has a caller to
            // show.
            mCallRecordBean = new CallRecordBean();
            mCallRecordBean.name = "10086";
            mCallRecordBean.setNumber("10086");
        }
        themeID = getIntent().getStringExtra("themeID");

        // With no theme in the intent, ThemeHelper's current file and theme id replace the
        // intent's. Otherwise the given name is resolved under the download folder's theme
        // directory, e.g. "x" becomes "<download>/theme/x".
        if (dexPath == null) {
            ThemeHelper themeHelper = new ThemeHelper(this);
            dexPath = Util.getDownloadPath(this) + "/" + themeHelper.getFileName();
            themeID = themeHelper.getThemeId();
        } else {
            dexPath = Util.getDownloadPath(this) + File.separator + "theme" + File.separator + dexPath;
        }
        if (!TextUtils.isEmpty(wallpaperPath)) {
            wallpaperPath = Util.getDownloadPath(this) + File.separator + "theme" + File.separator + wallpaperPath;
        }

        Log.i(TAG, "dexPath=" + dexPath);
    }

    private void InitView() {

        if (theme == null) {
            // The number is saved before the view is built and written back afterwards, so the
            // view's changes to the bean's number do not last.
            String number = mCallRecordBean.getNumber();
            // A path ending in "default" skips the external theme and goes straight to
            // InCallDefault.
            if (dexPath != null && !dexPath.endsWith("default")) {
                    mBase=getIncallView(this,dexPath,mCallRecordBean);

            }

            // Reached when no themed view was returned; resources are cleaned up before the
            // built-in view is created.
            if (mBase == null) {

                CleanResource();
                mBase = new InCallDefault(this, mCallRecordBean);

            }
            // An initView or background failure is printed and ignored, and the screen keeps what
            // was built so far.
            try {
                mBase.initView();
                rootView = mBase.getRootView();
                if (!TextUtils.isEmpty(wallpaperPath)) {
                    setBackground(wallpaperPath,rootView);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            mCallRecordBean.setNumber(number);
        }
    }

    /**
     * Passes the caller details, the theme path and id, and the demo flag to AcceptCallActivity,
     * then finishes. isDenyCall stays false here, so onDestroy keeps the process alive.
     */
    private void openAcceptCall() {

        Intent intent = new Intent(this, AcceptCallActivity.class);
        intent.putExtra(Define.NAME, mCallRecordBean.getName());
        intent.putExtra(Define.NUMBER, mCallRecordBean.getNumber());
        intent.putExtra(Define.FILENAME, mCallRecordBean.getFileName());
        if (!TextUtils.isEmpty(mCallRecordBean.getCity())) {
            intent.putExtra(Define.CITY, mCallRecordBean.getCity());
        }
        if (dexPath != null) {
            intent.putExtra(Define.DEXPATH, dexPath);
        }
        if (themeID != null) {
            intent.putExtra("themeID", themeID);
        }
        intent.putExtra("isDemo", isDemo);

        startActivity(intent);
        overridePendingTransition(R.anim.av_standby, R.anim.av_fadeout);
        finish();
    }

    private void StartEndCallTask() {

        defaultHandler = new Handler(Looper.getMainLooper());
        // 40000 ms means the call rings for 40 seconds before it is ended automatically.
        defaultHandler.postDelayed(endCallTaskRunnable, 40000);
    }

    public static String MOBILE_PATTERN = "^(13[0-9]|14[0-9]|16[0-9]|17[0-9]|15[0-9]|18[0-9]|19[0-9])\\d{8}$";

    /**
     * Compiles the pattern on each call. The input must not be null, which initData ensures; ""
     * does not match.
     */
    public static boolean checkMobile(String mobiles) {
        Pattern p = Pattern.compile(MOBILE_PATTERN);
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public void AcceptCall() {
        musicVibratorHelper.stopRing();
        musicVibratorHelper.stopVibrate();
        openAcceptCall();
    }

    public void CleanTask() {
        // defaultHandler is set only in StartEndCallTask, so this relies on onCreate having run.
        defaultHandler.removeCallbacks(endCallTaskRunnable);
    }

    /**
     * type is passed to addPhoneCallLog unchanged; the timeout passes 0.
     */
    public void DenyCall(int type) {
        musicVibratorHelper.stopRing();
        musicVibratorHelper.stopVibrate();

        //添加电话记录
        mCallLogHelper.addPhoneCallLog(mCallRecordBean, type);

        Intent intent = new Intent(this, ZVPService.class);
        intent.putExtra("Type", "CALL_LOG");
        Util.startService(this, intent);

        // Set just before finish so that onDestroy knows to end the process.
        isDenyCall=true;

        finish();
    }
    public void OpenLight() {
        PowerManager.WakeLock wakeLock = null;
        try {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and the finally
            // block releases it right away so the lock is not held. Any exception is ignored.
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "zy:bright");
            wakeLock.acquire();
        } catch (Exception e) {
        } finally {
            try {
                if (wakeLock != null) {
                    wakeLock.release();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The transition is set before super.onCreate as well as on leaving, so the screen fades
        // in and out.
        overridePendingTransition(R.anim.av_standby, R.anim.av_fadeout);
        super.onCreate(savedInstanceState);
        boolean power = getIntent().getBooleanExtra(Define.POWER, false);
        if (power) {
            OpenLight();
            Log.e(TAG, "电源开启");
        } else {
            Log.e(TAG, "电源关闭");
        }
        // initData must come first, because it creates the helpers, the call record and the theme
        // paths that InitView and the ring use.
        initData();
        InitView();
        setSpeakerNormal();
        musicVibratorHelper.playInCallRing(ringName);

        // Vibration runs only when the record's virbrate value is 1.
        if (mCallRecordBean != null && mCallRecordBean.virbrate == 1) {
            long[] pattern = {700, 2000, 700, 2000};
            musicVibratorHelper.vibrate(pattern, 2);
        }
        // The auto-hangup timer is started last, after the screen and ring are up.
        StartEndCallTask();

    }

    private void setSpeakerNormal() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Views, helpers and the pending timeout are released before super.onDestroy.
        mBase.destroy();
        musicVibratorHelper.onDestroy();

        CleanTask();
        super.onDestroy();
        overridePendingTransition(R.anim.av_standby, R.anim.av_fadeout);

        // Only a rejected or timed-out call ends the process, first with killProcess and then with
        // System.exit.
        if(isDenyCall){
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

    }

    @Override
    public boolean onPreDraw() {

        // Draws mBitmap at one eighth of its size, offset by the root view's position, then blurs
        // that small copy as the root background. For example, a 1080x1920 bitmap gives a 135x240
        // copy. Filtering smooths the downscale before the blur.
        int width = (int) (mBitmap.getWidth() / 8f);
        int height = (int) (mBitmap.getHeight() / 8f);
        Bitmap inBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(inBitmap);
        canvas.translate(-rootView.getLeft() / 8f, -rootView.getTop() / 8f);
        canvas.scale(1 / 8f, 1 / 8f);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(mBitmap, 0, 0, paint);

        Bitmap blurBitmap = FastBlur.doBlur(inBitmap, 4, true);
        rootView.setBackground(new BitmapDrawable(getResources(), blurBitmap));

        return true;

    }
}
