/*
 * Checks the message tab's save path. A ContentProvider registered under the sms authority
 * collects inserted rows in a static list. The default SMS package starts as another app, so
 * saving must first request the SMS role through an activity result. Each test logs in a fresh
 * user, opens the main screen through a controller kept for tearDown, fills the second tab's form
 * and answers the role request. It then checks the provider rows, the local record database, the
 * toast and the server's use count.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.role.RoleManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.provider.Telephony;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.dto.BaseResDto;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.ui.Main4Activity;
import com.valtavio.mnld.ui.event.RecordEditEvent;
import com.valtavio.mnld.ui.fragment.VsmsFragment;
import com.valtavio.mnld.util.ZDBhelper;
import com.valtavio.mnld.util.user.LoginUtil;
import com.zy.zms.common.event.BusProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {
    /**
     * Set as the default SMS package at the start of each test, so the app does not hold the role
     * until a test switches it.
     */
    private static final String OTHER_SMS_APP = "com.example.messages";
    private ActivityController<Main4Activity> controller;

    /** The phone's SMS store. */
    public static class SmsProvider extends ContentProvider {
        /**
         * Static so the test can read what the screen inserted. It is cleared in setUp because the
         * list outlives each test.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are copied so later changes by the caller do not alter what the test
            // reads. The returned id is the row's 1-based position, so the first insert yields id
            // 1.
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Always returns an empty cursor with only an _id column, so any lookup finds no
            // existing messages.
            return new MatrixCursor(new String[]{"_id"});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        TestSupport.server();
        SmsProvider.rows.clear();
        // Registers the provider under the authority sms, which Telephony.Sms content URIs use.
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(OTHER_SMS_APP);
    }

    @Test
    public void savedMessageStandsInSmsStoreAndIsRecorded() {
        logInFreshUser();
        start();
        // recreate destroys the activity and rebuilds it from saved state. The fragment and the
        // result handling used below are therefore the rebuilt ones.
        controller.recreate(); // the phone is turned: results must reach the restored 短信 tab
        Main4Activity main = controller.get();
        VsmsFragment sms = smsTab(main);
        type(sms, R.id.user_name, "王小明");
        type(sms, R.id.user_phone, "13912345678");
        type(sms, R.id.sms_content, "明天见");
        sms.requireView().findViewById(R.id.sms_send).performClick();

        // The time row opens an AlertDialog with date and time pickers; values are set on the
        // pickers and confirmed with the positive button.
        sms.requireView().findViewById(R.id.sms_time).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2025, Calendar.MAY, 20);
        ((TimePicker) picker.findViewById(R.id.time_picker)).setHour(9);
        ((TimePicker) picker.findViewById(R.id.time_picker)).setMinute(30);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // clear() zeroes every field, including milliseconds, so the expected millis come only
        // from date, hour and minute, with seconds 0, in the default time zone.
        Calendar when = Calendar.getInstance();
        when.clear();
        when.set(2025, Calendar.MAY, 20, 9, 30, 0);

        sms.requireView().findViewById(R.id.save).performClick();
        idle();
        // With another app as the default SMS package, save must first request the SMS role with
        // ACTION_REQUEST_ROLE.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, ask.getAction());
        assertEquals(RoleManager.ROLE_SMS, ask.getStringExtra(Intent.EXTRA_ROLE_NAME));
        // The app is made the default package before RESULT_OK is delivered, which matches what
        // granting the role does on a device.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(main.getPackageName());
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        idle();

        // Exactly one row is expected: a sent message with the typed address and body, dated with
        // the picked time.
        assertEquals(1, SmsProvider.rows.size());
        ContentValues row = SmsProvider.rows.get(0);
        assertEquals("13912345678", row.getAsString(Telephony.Sms.ADDRESS));
        assertEquals("明天见", row.getAsString(Telephony.Sms.BODY));
        assertEquals(when.getTimeInMillis(), (long) row.getAsLong(Telephony.Sms.DATE));
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, (int) row.getAsInteger(Telephony.Sms.TYPE));
        // After writing, the app starts another activity for a result: the default apps settings
        // screen.
        Intent handBack = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, handBack.getAction());

        // The local record repeats the provider row, with isMessage 1, the name, and the same
        // time.
        List<CallRecordBean> records = ZDBhelper.getInstance(main).getAllCallRecord();
        assertEquals(1, records.size());
        assertEquals(1, records.get(0).getIsMessage());
        assertEquals("王小明", records.get(0).getName());
        assertEquals("13912345678", records.get(0).getNumber());
        assertEquals("明天见", records.get(0).getMessageTxt());
        assertEquals(when.getTimeInMillis(), records.get(0).getTriggertime());
        assertEquals("已创建,请等待生效...", ShadowToast.getTextOfLatestToast());
        // The use count comes from the server, so it is polled until the user's VIP num reaches 1.
        TestSupport.waitFor("the server to count the use", () -> LoginUtil.INSTANCE.getUserVip().getNum() == 1);
    }

    @Test
    public void emptyContactOrRefusedRoleWritesNothing() {
        logInFreshUser();
        Main4Activity main = start();
        VsmsFragment sms = smsTab(main);
        View save = sms.requireView().findViewById(R.id.save);

        // Validation checks the name before the number, and neither failure starts the role
        // request.
        save.performClick();
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.user_name, "王小明");
        save.performClick();
        assertEquals("请填写联系人电话", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        type(sms, R.id.user_phone, "13912345678");
        save.performClick();
        idle();
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        // A refused role must leave both the provider and the local database empty.
        shadowOf(main).receiveResult(ask, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(SmsProvider.rows.isEmpty());
        assertTrue(ZDBhelper.getInstance(main).getAllCallRecord().isEmpty());
    }

    @Test
    public void editedMessageIsSavedOverItsRecord() {
        logInFreshUser();
        Main4Activity main = start();
        CallRecordBean saved = new CallRecordBean();
        saved.setName("李雷");
        saved.setNumber("13700001111");
        saved.setIsMessage(1);
        saved.setMessageTxt("到了吗");
        // AddCallRecord is expected to give saved an id, because the edited record is later
        // checked against it.
        ZDBhelper.getInstance(main).AddCallRecord(saved);
        VsmsFragment sms = smsTab(main);
        RecordEditEvent edit = new RecordEditEvent();
        edit.recordBean = saved;
        // Posting the edit event on the bus, then idling the looper, loads the record into the
        // message tab before only its text is changed.
        BusProvider.getBus().post(edit);
        idle();
        type(sms, R.id.sms_content, "到了");
        sms.requireView().findViewById(R.id.save).performClick();
        idle();
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(main.getPackageName());
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        idle();

        List<CallRecordBean> records = ZDBhelper.getInstance(main).getAllCallRecord();
        assertEquals(1, records.size());
        // One record with the same id means the edit overwrote the existing record instead of
        // adding a second.
        assertEquals(saved.getId(), records.get(0).getId());
        assertEquals("到了", records.get(0).getMessageTxt());
    }

    @After
    public void tearDown() {
        // controller is only set once a test starts the main screen, so it is closed only when it
        // exists.
        if (controller != null) controller.pause().stop().destroy();
    }

    private Main4Activity start() {
        controller = Robolectric.buildActivity(Main4Activity.class).setup();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selects the second tab and runs the main looper so its fragment is attached before the
     * search; fails when no message fragment is found.
     */
    private static VsmsFragment smsTab(Main4Activity main) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VsmsFragment) return (VsmsFragment) f;
        }
        throw new AssertionError("no 短信 tab");
    }

    private static void type(VsmsFragment f, int id, String text) {
        ((EditText) f.requireView().findViewById(id)).setText(text);
    }

    /**
     * Random number with 138 and eight zero-padded digits. It then runs send, check with the
     * server's recorded code, register and login, in that order.
     */
    private static void logInFreshUser() {
        String phone = "138" + String.format("%08d", new Random().nextInt(100000000));
        await("code sent", NetWorkApi.INSTANCE.send(null, phone, "", "register"));
        await("code checked", NetWorkApi.INSTANCE.checkCode(null, phone, TestSupport.server().lastSmsCode(phone), "register"));
        await("registered", NetWorkApi.INSTANCE.register(null, phone, "pw123456"));
        ZApplication.getProcess().login(await("logged in", NetWorkApi.INSTANCE.login(null, phone, "pw123456")));
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(String what, Observable<BaseResDto<T>> call) {
        Object[] got = new Object[1];
        call.subscribe(r -> got[0] = r, e -> got[0] = e);
        TestSupport.waitFor(what, () -> got[0] != null);
        if (got[0] instanceof Throwable) throw new AssertionError(what, (Throwable) got[0]);
        return ((BaseResDto<T>) got[0]).getDataDto();
    }
}
