package com.valtavio.mnld.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * SMS_DELIVER receiver, required of a default SMS app; the app holds the role only while it
 * writes a simulated message.
 */
public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("SmsReceiver", "received " + intent.getAction());
    }
}
