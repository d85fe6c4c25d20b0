/*
 * Runs each command to completion inside onStartCommand and then stops itself, so nothing is kept
 * between starts. Scheduling goes through AlarmManager alarms whose PendingIntents start this same
 * service with the CALL type. call then reads the record from ZDBhelper, marks it done and opens
 * InCallActivity with the record's fields as extras. Message records and records whose state is
 * not 0 are skipped both when scheduling and when ringing.
 */
package com.valtavio.mnld.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.ui.InCallActivity;
import com.valtavio.mnld.util.Define;
import com.valtavio.mnld.util.ZDBhelper;

/**
 * Schedules the saved simulated calls and starts InCallActivity at their time.
 * Extra "Type": none = (re)schedule every pending call record, "CALL" = ring record Define.ID now,
 * "DEL" = delete record Define.ID, "CALL_LOG" = the call screen has logged its call.
 */
public class ZVPService extends Service {
    private static final String TYPE = "Type";
    /** A record saved with "0分0秒后" is already due when the service runs; it still rings. */
    private static final long LATE_MS = 60 * 1000L;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null type and id 0, which takes the rescheduling branch.
        String type = intent == null ? null : intent.getStringExtra(TYPE);
        int id = intent == null ? 0 : intent.getIntExtra(Define.ID, 0);
        try {
            if ("CALL".equals(type)) {
                call(id);
            } else if ("DEL".equals(type)) {
                // cancel rebuilds the same intent with the same request code, so the alarm for
                // this id is removed before its record is deleted.
                cancel(id);
                ZDBhelper.getInstance(this).DelCallRecordItem(id);
            } else if (type == null || "CALL_LOG".equals(type)) {
                // CALL_LOG does the same as no type: every record still pending is scheduled
                // again.
                scheduleAll();
            }
        } catch (Exception e) {
            // A failing command is only logged; the service still stops below.
            e.printStackTrace();
        }
        // stopSelf(startId) stops only if no newer start has arrived, so a command that came in
        // meanwhile is not cut short.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void scheduleAll() {
        long now = System.currentTimeMillis();
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        for (CallRecordBean bean : ZDBhelper.getInstance(this).getAllCallRecord()) {
            // With LATE_MS of one minute, a record due 30 s ago still passes (triggertime > now -
            // 60000) and is scheduled at its past time, which AlarmManager fires at once; one due
            // two minutes ago is skipped.
            if (bean.isMessage == 0 && bean.state == 0 && bean.triggertime > now - LATE_MS) {
                PendingIntent pi = callIntent(bean.id);
                try {
                    // setExact can throw SecurityException where exact alarms are not allowed; the
                    // inexact set then still schedules the call, possibly late.
                    am.setExact(AlarmManager.RTC_WAKEUP, bean.triggertime, pi);
                } catch (SecurityException e) {
                    am.set(AlarmManager.RTC_WAKEUP, bean.triggertime, pi);
                }
            }
        }
    }

    private PendingIntent callIntent(int id) {
        Intent intent = new Intent(this, ZVPService.class);
        intent.putExtra(TYPE, "CALL");
        intent.putExtra(Define.ID, id);
        // The record id is the request code, so each record gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one instead of creating a second
        // alarm target.
        return PendingIntent.getService(this, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void cancel(int id) {
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.cancel(callIntent(id));
    }

    private void call(int id) {
        ZDBhelper db = ZDBhelper.getInstance(this);
        CallRecordBean bean = db.getCallRecord(id);
        // A missing record, a message record or one already rung is ignored, so a repeated alarm
        // for the same id rings at most once.
        if (bean == null || bean.isMessage != 0 || bean.state != 0) {
            return;
        }
        // Marked done first: the call screen may end the process when the call is rejected.
        bean.state = 1;
        db.updateCallRecord(bean);

        Intent intent = new Intent(this, InCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null theme or ring falls back to "default" and a null wallpaper to an empty string;
        // the theme value is sent a second time under "themeID".
        intent.putExtra(Define.DEXPATH, bean.themePath == null ? "default" : bean.themePath);
        intent.putExtra(Define.WALLPAPER, bean.wallpaper == null ? "" : bean.wallpaper);
        intent.putExtra(Define.INCALL_RING, bean.incallring == null ? "default" : bean.incallring);
        intent.putExtra(Define.NAME, bean.name);
        intent.putExtra(Define.NUMBER, bean.number);
        intent.putExtra(Define.FILENAME, bean.fileName);
        intent.putExtra(Define.CITY, bean.city);
        intent.putExtra(Define.VERBRATE, bean.virbrate);
        intent.putExtra(Define.END, false);
        intent.putExtra(Define.ID, bean.id);
        intent.putExtra(Define.POWER, true);
        intent.putExtra("themeID", bean.themePath == null ? "default" : bean.themePath);
        startActivity(intent);
    }
}
