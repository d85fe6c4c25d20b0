/*
 * Keeps one SQLiteOpenHelper per application context for a single table, with CallRecordBean
 * fields mapped to same-named columns through toValues and fromCursor. AddCallRecord writes the
 * new row id back into the bean, and updateCallRecord and DelCallRecordItem use that id as the
 * key. getAllCallRecord returns every row newest first; getCallRecord returns one row or null.
 */
package com.valtavio.mnld.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valtavio.mnld.dao.CallRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the simulated call and SMS records.
 */
public class ZDBhelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "zvp.db";
    /**
     * Raising the version runs onUpgrade, which drops the table with all its rows.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE = "call_record";

    private static ZDBhelper instance;
    private final Context appContext;

    private ZDBhelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        // Holds the context getInstance passed in, which is what its cached-instance check
        // compares against.
        appContext = context;
    }

    public static synchronized ZDBhelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different context object replaces the cached helper; the old one is not closed.
        if (instance == null || instance.appContext != app) {
            instance = new ZDBhelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names have to stay in step with toValues and fromCursor, since a missing column
        // makes getColumnIndexOrThrow throw on every read.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, number TEXT, fileName TEXT, fileDisplayName TEXT, virbrate INTEGER, "
                + "incallring TEXT, incalldisplayring TEXT, isMessage INTEGER, messageTxt TEXT, "
                + "messageType INTEGER, city TEXT, themeName TEXT, themePath TEXT, wallpaper TEXT, "
                + "callCount INTEGER, callDuration INTEGER, triggertime INTEGER, state INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any schema change discards stored records instead of migrating them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void AddCallRecord(CallRecordBean bean) {
        long rowId = getWritableDatabase().insert(TABLE, null, toValues(bean));
        // insert returns -1 on failure, and the bean then keeps its previous id.
        if (rowId != -1) {
            bean.id = (int) rowId;
        }
    }

    public void updateCallRecord(CallRecordBean bean) {
        // Matches on bean.id, so a bean whose id matches no row changes nothing.
        getWritableDatabase().update(TABLE, toValues(bean), "id = ?", new String[]{String.valueOf(bean.id)});
    }

    public void DelCallRecordItem(int id) {
        // An id that matches no row deletes nothing and raises no error.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    public List<CallRecordBean> getAllCallRecord() {
        List<CallRecordBean> list = new ArrayList<>();
        // A null column list selects every column; id DESC puts the newest insert first because
        // ids autoincrement.
        Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "id DESC");
        try {
            while (c.moveToNext()) {
                list.add(fromCursor(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public CallRecordBean getCallRecord(int id) {
        Cursor c = getReadableDatabase().query(TABLE, null, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
        try {
            return c.moveToFirst() ? fromCursor(c) : null;
        } finally {
            c.close();
        }
    }

    /**
     * The id is left out, so inserts get a fresh autoincrement id and updates never rewrite a
     * row's key.
     */
    private static ContentValues toValues(CallRecordBean b) {
        ContentValues v = new ContentValues();
        v.put("name", b.name);
        v.put("number", b.number);
        v.put("fileName", b.fileName);
        v.put("fileDisplayName", b.fileDisplayName);
        v.put("virbrate", b.virbrate);
        v.put("incallring", b.incallring);
        v.put("incalldisplayring", b.incalldisplayring);
        v.put("isMessage", b.isMessage);
        v.put("messageTxt", b.messageTxt);
        v.put("messageType", b.messageType);
        v.put("city", b.city);
        v.put("themeName", b.themeName);
        v.put("themePath", b.themePath);
        v.put("wallpaper", b.wallpaper);
        v.put("callCount", b.callCount);
        v.put("callDuration", b.callDuration);
        v.put("triggertime", b.triggertime);
        v.put("state", b.state);
        return v;
    }

    private static CallRecordBean fromCursor(Cursor c) {
        CallRecordBean b = new CallRecordBean();
        b.id = c.getInt(c.getColumnIndexOrThrow("id"));
        b.name = c.getString(c.getColumnIndexOrThrow("name"));
        b.number = c.getString(c.getColumnIndexOrThrow("number"));
        b.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
        b.fileDisplayName = c.getString(c.getColumnIndexOrThrow("fileDisplayName"));
        b.virbrate = c.getInt(c.getColumnIndexOrThrow("virbrate"));
        b.incallring = c.getString(c.getColumnIndexOrThrow("incallring"));
        b.incalldisplayring = c.getString(c.getColumnIndexOrThrow("incalldisplayring"));
        b.isMessage = c.getInt(c.getColumnIndexOrThrow("isMessage"));
        b.messageTxt = c.getString(c.getColumnIndexOrThrow("messageTxt"));
        b.messageType = c.getInt(c.getColumnIndexOrThrow("messageType"));
        b.city = c.getString(c.getColumnIndexOrThrow("city"));
        b.themeName = c.getString(c.getColumnIndexOrThrow("themeName"));
        b.themePath = c.getString(c.getColumnIndexOrThrow("themePath"));
        b.wallpaper = c.getString(c.getColumnIndexOrThrow("wallpaper"));
        b.callCount = c.getInt(c.getColumnIndexOrThrow("callCount"));
        b.callDuration = c.getInt(c.getColumnIndexOrThrow("callDuration"));
        // triggertime is read as a long; the other numeric columns are read as int.
        b.triggertime = c.getLong(c.getColumnIndexOrThrow("triggertime"));
        b.state = c.getInt(c.getColumnIndexOrThrow("state"));
        return b;
    }
}
