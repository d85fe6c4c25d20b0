/*
 * Checks the scheduled fake-call feature end to end with Robolectric shadows. Main4Activity's
 * VphoneFragment form picks a contact, a delay and audio, and saving starts ZVPService, which
 * books an alarm. Firing the alarm runs the service again, which starts InCallActivity, and
 * accepting leads to AcceptCallActivity playing the voice. Other tests cover refused empty forms,
 * the 40 second timeout and rejection with their call-log rows, and which stored records the
 * service schedules and rings. Records go straight into ZDBhelper, services are run by hand
 * through runService, and PhoneStore serves both contacts and the call log.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.dto.BaseResDto;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.service.ZVPService;
import com.valtavio.mnld.ui.AcceptCallActivity;
import com.valtavio.mnld.ui.ChooseAudioActivity;
import com.valtavio.mnld.ui.InCallActivity;
import com.valtavio.mnld.ui.Main4Activity;
import com.valtavio.mnld.ui.RecordActivity;
import com.valtavio.mnld.ui.fragment.VphoneFragment;
import com.valtavio.mnld.util.Define;
import com.valtavio.mnld.util.ZDBhelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {
    private Application app;
    /**
     * Every MediaPlayer created during a test, in creation order; the last entry is the most
     * recently created player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before any screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS);
        // The create listener fills players, so the tests can reach players the app makes
        // internally.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void scheduledCallRingsAndAcceptPlaysTheVoice() throws IOException {
        // Registers a fresh number on the StubServer and logs it into the app process before the
        // form is used.
        logInNewUser();
        // PhoneStore under the contacts authority answers both the random pick and the picker
        // lookup.
        Robolectric.setupContentProvider(PhoneStore.class, ContactsContract.AUTHORITY);
        String voice = audioFile("greeting.m4a");
        Main4Activity main = Robolectric.buildActivity(Main4Activity.class).setup().get();
        View form = form(main);

        form.findViewById(R.id.vp_contact_random).performClick();
        // The random pick fills user_name with one of PhoneStore's two names.
        TestSupport.waitFor("random contact", () -> text(form, R.id.user_name).length() > 0);
        assertTrue(List.of("张三", "李四").contains(text(form, R.id.user_name)));
        form.findViewById(R.id.vp_contact_choice).performClick();
        // The picker result is Phone.CONTENT_URI with id 2 appended. Its last segment "2" makes
        // PhoneStore return only 李四's row.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 2)));
        TestSupport.waitFor("picked contact", () -> text(form, R.id.user_name).equals("李四"));
        assertEquals("13800001111", text(form, R.id.user_phone));

        // With minute 0 and second picker value 2, the label reads 0 minutes 10 seconds. The alarm
        // check below expects the same 10 000 ms.
        form.findViewById(R.id.time).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) picker.findViewById(R.id.minute_picker)).setValue(0);
        ((NumberPicker) picker.findViewById(R.id.second_picker)).setValue(2);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("0分10秒后", text(form, R.id.time));

        // One result, with the file path and the name 问候, answers both pickers: first the ring,
        // then the call voice. Each click must start ChooseAudioActivity.
        Intent audioResult = new Intent().putExtra("audioPath", voice).putExtra("audioName", "问候");
        form.findViewById(R.id.vp_ldls).performClick();
        shadowOf(main).receiveResult(TestSupport.nextStarted(ChooseAudioActivity.class), Activity.RESULT_OK, audioResult);
        form.findViewById(R.id.vp_thyy).performClick();
        shadowOf(main).receiveResult(TestSupport.nextStarted(ChooseAudioActivity.class), Activity.RESULT_OK, audioResult);
        assertEquals("问候", text(form, R.id.vp_ring_name));
        assertEquals("问候", text(form, R.id.vp_audio_name));

        // Taken just before saving, so the alarm time can be measured from it.
        long saved = System.currentTimeMillis();
        form.findViewById(R.id.vp_save_btn).performClick();
        assertEquals("请等待...", ShadowToast.getTextOfLatestToast());
        TestSupport.nextStarted(RecordActivity.class);

        // The service schedules the record; the alarm at its time asks the service to ring.
        runService(shadowOf(app).getNextStartedService());
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger must land 10 000 ms after the save within 2 000 ms. For example, a trigger
        // at saved + 10 300 gives a difference of 300, which passes.
        assertTrue(Math.abs(alarm.triggerAtTime - saved - 10_000) < 2_000);
        // Firing sends the alarm's PendingIntent, which starts the service again; that start is
        // then run by hand.
        alarms.fireAlarm(alarm);
        runService(shadowOf(app).getNextStartedService());

        ActivityController<InCallActivity> call =
                Robolectric.buildActivity(InCallActivity.class, TestSupport.nextStarted(InCallActivity.class)).setup();
        assertEquals("李四", text(call.get(), R.id.incall_name));
        // The number is shown grouped 3-4-4, so 13800001111 reads 138 0000 1111.
        assertEquals("138 0000 1111", text(call.get(), R.id.incall_number));
        // The ring plays the chosen file on a loop, and the vibrator repeats 700 and 2000 ms
        // steps.
        MediaPlayer ring = players.get(players.size() - 1);
        assertTrue(ring.isPlaying() && ring.isLooping());
        assertEquals(DataSource.toDataSource(voice), shadowOf(ring).getDataSource());
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertArrayEquals(new long[]{700, 2000, 700, 2000}, shadowOf(vibrator).getPattern());

        // Accepting stops the vibration, finishes InCallActivity and starts AcceptCallActivity.
        call.get().findViewById(R.id.incall_accept).performClick();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(call.get().isFinishing());
        AcceptCallActivity accept = Robolectric.buildActivity(AcceptCallActivity.class,
                TestSupport.nextStarted(AcceptCallActivity.class)).setup().get();
        // The call activity goes through pause, stop and destroy only after AcceptCallActivity is
        // set up.
        call.pause().stop().destroy();
        assertEquals("李四", text(accept, R.id.accept_name));
        MediaPlayer played = players.get(players.size() - 1);
        assertTrue(played.isPlaying());
        assertEquals(DataSource.toDataSource(voice), shadowOf(played).getDataSource());
        // The voice was registered with a 1 000 ms duration, so idling the main looper for 2 s
        // lets playback complete and AcceptCallActivity finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("hung up when the voice ends", accept.isFinishing());
    }

    @Test
    public void emptyNameOrNumberIsRefused() {
        logInNewUser();
        View form = form(Robolectric.buildActivity(Main4Activity.class).setup().get());
        // With both fields empty, the contact prompt comes first; once a name is set, the phone
        // prompt follows. Neither save stores a record or starts the service.
        form.findViewById(R.id.vp_save_btn).performClick();
        assertEquals("请填写联系人", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.user_name)).setText("王老师");
        form.findViewById(R.id.vp_save_btn).performClick();
        assertEquals("请填写联系人电话", ShadowToast.getTextOfLatestToast());
        assertTrue(ZDBhelper.getInstance(app).getAllCallRecord().isEmpty());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void noAnswerIn40sOrRejectEndsTheCallAndLogsIt() {
        // Only the call-log authority is registered here. rows then holds each call-log insert in
        // order.
        PhoneStore log = Robolectric.setupContentProvider(PhoneStore.class, CallLog.AUTHORITY);

        InCallActivity missed = ring(record("赵六", "13700002222", System.currentTimeMillis()));
        // After 39 s nothing is logged. One more second reaches 40 s, when the unanswered call
        // ends as MISSED_TYPE with its number, and the service is started with Type CALL_LOG.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(39));
        assertTrue(log.rows.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(missed.isFinishing());
        assertEquals(CallLog.Calls.MISSED_TYPE, (int) log.rows.get(0).getAsInteger(CallLog.Calls.TYPE));
        assertEquals("13700002222", log.rows.get(0).getAsString(CallLog.Calls.NUMBER));
        assertEquals("CALL_LOG", shadowOf(app).getNextStartedService().getStringExtra("Type"));

        // Never destroyed after DenyCall: its onDestroy would end the process.
        InCallActivity rejected = ring(record("钱七", "010-1234", System.currentTimeMillis()));
        // Denying finishes the screen and logs REJECTED_TYPE at index 1 with the cached name and
        // the number.
        rejected.findViewById(R.id.incall_deny).performClick();
        assertTrue(rejected.isFinishing());
        assertEquals(CallLog.Calls.REJECTED_TYPE, (int) log.rows.get(1).getAsInteger(CallLog.Calls.TYPE));
        assertEquals("钱七", log.rows.get(1).getAsString(CallLog.Calls.CACHED_NAME));
        assertEquals("010-1234", log.rows.get(1).getAsString(CallLog.Calls.NUMBER));
    }

    @Test
    public void serviceSchedulesPendingCallsOnlyAndRingsEachOnce() {
        // Five records are stored around now: A 60 s ahead, B 1 s past, C 2 min past, D an SMS
        // record 60 s ahead, and E 60 s ahead with state 1. Only A and B are expected to get
        // alarms.
        long now = System.currentTimeMillis();
        CallRecordBean due = record("A", "1", now + 60_000);
        CallRecordBean justDue = record("B", "2", now - 1_000);
        record("C", "3", now - 120_000);
        CallRecordBean sms = record("D", "4", now + 60_000);
        sms.isMessage = 1;
        ZDBhelper.getInstance(app).updateCallRecord(sms);
        CallRecordBean done = record("E", "5", now + 60_000);
        done.state = 1;
        ZDBhelper.getInstance(app).updateCallRecord(done);

        // Started with no Type extra, the service books alarms from the stored records.
        runService(new Intent(app, ZVPService.class));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        List<Integer> ids = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            // Each alarm's PendingIntent carries a record id under Define.ID, with -1 for none.
            // The sorted ids are compared with A's then B's, the order the records were added.
            ids.add(shadowOf(a.operation).getSavedIntent().getIntExtra(Define.ID, -1));
        }
        ids.sort(null);
        assertEquals(List.of(due.id, justDue.id), ids);

        runService(callIntent("CALL", due.id));
        assertEquals("A", TestSupport.nextStarted(InCallActivity.class).getStringExtra(Define.NAME));
        // A second CALL for A and a CALL for the SMS record start no activity. A's first
        // InCallActivity intent was already taken by nextStarted.
        runService(callIntent("CALL", due.id));
        runService(callIntent("CALL", sms.id));
        assertNull(shadowOf(app).getNextStartedActivity());

        // DEL removes B from ZDBhelper and cancels its alarm, leaving only A's.
        runService(callIntent("DEL", justDue.id));
        assertNull(ZDBhelper.getInstance(app).getCallRecord(justDue.id));
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    private InCallActivity ring(CallRecordBean bean) {
        // Runs a CALL for the record, then builds the InCallActivity the service started.
        runService(callIntent("CALL", bean.id));
        return Robolectric.buildActivity(InCallActivity.class, TestSupport.nextStarted(InCallActivity.class)).setup().get();
    }

    /**
     * Stores a call record with default theme, file and ring, and vibration set to 1. Later
     * intents and lookups use the id the bean carries after AddCallRecord.
     */
    private CallRecordBean record(String name, String number, long time) {
        CallRecordBean bean = new CallRecordBean();
        bean.name = name;
        bean.number = number;
        bean.triggertime = time;
        bean.themePath = "default";
        bean.fileName = "default";
        bean.incallring = "default";
        bean.virbrate = 1;
        ZDBhelper.getInstance(app).AddCallRecord(bean);
        return bean;
    }

    private Intent callIntent(String type, int id) {
        return new Intent(app, ZVPService.class).putExtra("Type", type).putExtra(Define.ID, id);
    }

    private static void runService(Intent intent) {
        // Creates the service and delivers one onStartCommand with flags 0 and start id 1; the
        // service is not destroyed afterwards.
        Robolectric.buildService(ZVPService.class, intent).create().startCommand(0, 1);
    }

    private static View form(Main4Activity main) {
        // get() throws NoSuchElementException if no VphoneFragment is attached.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VphoneFragment).findFirst().get().getView();
    }

    private static String text(Object parent, int id) {
        // Looks the id up in either an Activity or a View, then reads that view as a TextView.
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private String audioFile(String name) throws IOException {
        File f = new File(app.getExternalFilesDir(null), name);
        // The file holds 64 zero bytes. Playback comes from the MediaInfo registered for its path:
        // 1 000 ms long, with no preparation delay.
        Files.write(f.toPath(), new byte[64]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return f.getAbsolutePath();
    }

    private static void logInNewUser() {
        StubServer server = TestSupport.server();
        // Zero-pads a random number below 100 000 000 to eight digits, so 42 gives 13800000042.
        // Registering an already registered number fails, so a random number keeps repeat runs
        // apart.
        String phone = "138" + String.format("%08d", new Random().nextInt(100_000_000));
        // Each step must succeed before the next: send a code, check the code read back from the
        // server, register, log in, then hand the user to the app process.
        await(NetWorkApi.INSTANCE.send(null, phone, "", "register"));
        await(NetWorkApi.INSTANCE.checkCode(null, phone, server.lastSmsCode(phone), "register"));
        await(NetWorkApi.INSTANCE.register(null, phone, "pass1234"));
        ZApplication.getProcess().login(await(NetWorkApi.INSTANCE.login(null, phone, "pass1234")));
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Observable<BaseResDto<T>> call) {
        // One reference takes either the response from onNext or the Throwable from onError. The
        // wait ends on whichever arrives, and the assertion fails on an error, printing it.
        AtomicReference<Object> got = new AtomicReference<>();
        call.subscribe(r -> got.set(r), got::set);
        TestSupport.waitFor("server answer", () -> got.get() != null);
        assertFalse(String.valueOf(got.get()), got.get() instanceof Throwable);
        return ((BaseResDto<T>) got.get()).getDataDto();
    }

    /** The phone's contacts (two people) and call log (what is inserted). */
    public static class PhoneStore extends ContentProvider {
        /**
         * Each row holds an id, a name and a number. Ids 1 and 2 are what query compares with a
         * URI's last segment.
         */
        private static final Object[][] CONTACTS = {{1L, "张三", "13912345678"}, {2L, "李四", "13800001111"}};
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection. A last segment of "phones" returns both
            // contacts, a numeric id returns only its match, and any other URI returns no rows. In
            // each row, the Phone.NUMBER column gets the number and every other column gets the
            // name.
            MatrixCursor c = new MatrixCursor(projection);
            String id = uri.getLastPathSegment();
            for (Object[] row : CONTACTS) {
                if ("phones".equals(id) || String.valueOf(row[0]).equals(id)) {
                    MatrixCursor.RowBuilder b = c.newRow();
                    for (String col : projection) {
                        b.add(col.equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? row[2] : row[1]);
                    }
                }
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Keeps a copy of the values and appends the new row count to the URI, so the first
            // insert yields id 1.
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, rows.size());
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
}
