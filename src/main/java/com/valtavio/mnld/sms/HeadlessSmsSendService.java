/*
 * Does no work: each start is stopped at once with START_NOT_STICKY, and binding returns null.
 */
package com.valtavio.mnld.sms;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * RESPOND_VIA_MESSAGE service, required of a default SMS app.
 */
public class HeadlessSmsSendService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
