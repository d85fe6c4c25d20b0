/*
 * Inserts one unread call log entry of zero duration for the finished simulated call, stamped with
 * the current time.
 */
package com.valtavio.mnld.util;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CallLog;

import com.valtavio.mnld.dao.CallRecordBean;

/**
 * Writes the finished simulated call into the phone's call log.
 */
public class CallLogHelper {
    private final Context context;

    public CallLogHelper(Context context) {
        // Keeping the application context means the helper does not hold an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * type 0: no answer within 40 s (missed call); any other type: rejected by the user.
     */
    public void addPhoneCallLog(CallRecordBean bean, int type) {
        if (bean == null) {
            return;
        }
        // Spaces are stripped, so "138 0000 0000" is stored as "13800000000"; a null number is
        // stored as empty.
        String number = bean.getNumber() == null ? "" : bean.getNumber().replace(" ", "");
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.DATE, System.currentTimeMillis());
        values.put(CallLog.Calls.DURATION, 0);
        values.put(CallLog.Calls.TYPE, type == 0 ? CallLog.Calls.MISSED_TYPE : CallLog.Calls.REJECTED_TYPE);
        values.put(CallLog.Calls.NEW, 1);
        values.put(CallLog.Calls.CACHED_NAME, bean.getName());
        // Inserting needs the call log write permission; a SecurityException without it, or any
        // other failure, is printed and the entry is dropped.
        try {
            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
