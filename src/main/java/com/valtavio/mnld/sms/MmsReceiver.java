package com.valtavio.mnld.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * WAP_PUSH_DELIVER receiver, required of a default SMS app.
 */
public class MmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("MmsReceiver", "received " + intent.getAction());
    }
}
