/*
 * start either reports success at once, when this app already holds the SMS role, or records the
 * current default and launches the role request under appSmsReqCode. The host activity must
 * forward its results to onActivityResult, which turns an OK result for that code into
 * onConfigSuccess and any result for sysSmsReqCode into onConfigEnd. writeMessage inserts one read
 * message and then launches the restore screen under sysSmsReqCode, whose return ends the
 * exchange.
 */
package com.valtavio.mnld.util;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;

/**
 * Writing into the SMS store needs the default SMS role: start() asks for it, writeMessage()
 * writes and then asks to give the role back to the previous default app.
 */
public class MessageHelper {
    private static final String TAG = "MessageHelper";

    public interface OnMessageStepCallback {
        void onConfigSuccess();

        void onConfigEnd();
    }

    private final Activity activity;
    private final int appSmsReqCode;
    private final int sysSmsReqCode;
    private OnMessageStepCallback callback;
    /**
     * The default SMS app seen by start; null when this app was already default or no default was
     * found, and cleared once a restore is launched.
     */
    private String previousPackage;

    public MessageHelper(Activity activity, int appSmsReqCode, int sysSmsReqCode) {
        this.activity = activity;
        this.appSmsReqCode = appSmsReqCode;
        this.sysSmsReqCode = sysSmsReqCode;
    }

    public void setOnMessageStepCallback(OnMessageStepCallback callback) {
        this.callback = callback;
    }

    public void start() {
        String current = defaultSmsPackage();
        // A null current default never equals the package name, so it falls through to the
        // request.
        if (activity.getPackageName().equals(current)) {
            if (callback != null) callback.onConfigSuccess();
            return;
        }
        previousPackage = current;
        RoleManager roleManager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? activity.getSystemService(RoleManager.class) : null;
        Intent intent;
        if (roleManager != null) {
            intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
        } else {
            intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, activity.getPackageName());
        }
        try {
            activity.startActivityForResult(intent, appSmsReqCode);
        } catch (Exception e) {
            Log.e(TAG, "request sms role failed: " + e);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == appSmsReqCode) {
            // A refused request triggers neither callback, so the caller hears neither success nor
            // end.
            if (resultCode == Activity.RESULT_OK && callback != null) {
                callback.onConfigSuccess();
            }
        } else if (requestCode == sysSmsReqCode) {
            if (callback != null) callback.onConfigEnd();
        }
    }

    /**
     * @param type 1 sent, otherwise received
     */
    public void writeMessage(int type, String phone, String name, String content, long time, Context context) {
        ContentValues values = new ContentValues();
        values.put(Telephony.Sms.ADDRESS, phone);
        values.put(Telephony.Sms.BODY, content);
        values.put(Telephony.Sms.DATE, time);
        values.put(Telephony.Sms.DATE_SENT, time);
        values.put(Telephony.Sms.READ, 1);
        values.put(Telephony.Sms.TYPE, type == 1 ? Telephony.Sms.MESSAGE_TYPE_SENT : Telephony.Sms.MESSAGE_TYPE_INBOX);
        try {
            // On KitKat and later the SMS provider only accepts writes from the default SMS app; a
            // failure is logged and the restore step still runs.
            context.getContentResolver().insert(Telephony.Sms.CONTENT_URI, values);
        } catch (Exception e) {
            Log.e(TAG, "writeMessage failed: " + e);
        }
        restoreDefault();
    }

    private void restoreDefault() {
        // With no other app to hand the role back to, the exchange ends straight away.
        if (TextUtils.isEmpty(previousPackage) || previousPackage.equals(activity.getPackageName())) {
            if (callback != null) callback.onConfigEnd();
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Since Q an app can no longer name another app for the role; the user picks it back.
            intent = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
        } else {
            intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
            intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, previousPackage);
        }
        // Cleared before launching, so one start leads to at most one restore request.
        previousPackage = null;
        try {
            activity.startActivityForResult(intent, sysSmsReqCode);
        } catch (Exception e) {
            // When no screen can handle the intent, the exchange still ends through onConfigEnd.
            if (callback != null) callback.onConfigEnd();
        }
    }

    private String defaultSmsPackage() {
        try {
            // Any failure of the lookup counts as having no default app.
            return Telephony.Sms.getDefaultSmsPackage(activity);
        } catch (Exception e) {
            return null;
        }
    }
}
