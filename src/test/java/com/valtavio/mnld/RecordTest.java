/*
 * Checks the record list for calls and messages. Records come from the main screen's phone form or
 * are written straight into the local database. They are listed on the records screen and deleted
 * from it, and tapping one sends it back into the matching tab of the main screen for editing. A
 * fresh user is logged in against the test server first, and the main screen's controller is kept
 * in a field so tearDown can close it. Lists are measured and laid out by hand so their child rows
 * exist for reading and clicking.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.dto.BaseResDto;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.ui.Main4Activity;
import com.valtavio.mnld.ui.MoreActivity;
import com.valtavio.mnld.ui.RecordActivity;
import com.valtavio.mnld.ui.fragment.VphoneFragment;
import com.valtavio.mnld.ui.fragment.VsmsFragment;
import com.valtavio.mnld.util.ZDBhelper;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Random;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * Set by the test and closed in tearDown; tab() and fragment() reach the live main screen
     * through it.
     */
    private ActivityController<Main4Activity> main;

    @Before
    public void setUp() {
        TestSupport.server();
        // RECORD_AUDIO is granted to the application before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void recordsListDeleteAndEditBackToTheirTab() {
        logInFreshUser();
        main = Robolectric.buildActivity(Main4Activity.class).setup();
        // A message record is written directly to the database; isMessage 1 marks it as a message.
        // It is expected to appear as the second row, after the phone record saved below.
        CallRecordBean message = new CallRecordBean();
        message.setName("李雷");
        message.setNumber("13700001111");
        message.setIsMessage(1);
        message.setMessageTxt("到了吗");
        message.setTriggertime(1700000000000L);
        ZDBhelper.getInstance(main.get()).AddCallRecord(message);

        VphoneFragment phone = fragment(VphoneFragment.class);
        ((EditText) phone.requireView().findViewById(R.id.user_name)).setText("韩梅梅");
        ((EditText) phone.requireView().findViewById(R.id.user_phone)).setText("13811112222");
        // Saving the phone form is expected to start the records screen. Its intent is reused to
        // build that screen, which must list both records.
        phone.requireView().findViewById(R.id.vp_save_btn).performClick();
        RecyclerView list = openRecords(TestSupport.nextStarted(RecordActivity.class), 2);
        assertEquals("韩梅梅", text(list.getChildAt(0), R.id.record_name));
        assertEquals("来电", text(list.getChildAt(0), R.id.record_type));
        assertEquals("李雷", text(list.getChildAt(1), R.id.record_name));
        assertEquals("短信", text(list.getChildAt(1), R.id.record_type));

        // The second tab is selected first, so tapping the phone record can be seen switching back
        // to the first tab.
        tab().getTabAt(1).select();
        list.getChildAt(0).performClick();
        idle();
        // Tapping a row is expected to finish the records screen and refill the phone tab's fields
        // from that record.
        assertTrue(((Activity) list.getContext()).isFinishing());
        assertEquals(0, tab().getSelectedTabPosition());
        assertEquals("韩梅梅", text(phone.requireView(), R.id.user_name));
        assertEquals("13811112222", text(phone.requireView(), R.id.user_phone));

        // The records screen is also opened from the profile screen's record row, and the delete
        // path is tested on this instance.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.mine_lsjl).performClick();
        list = openRecords(TestSupport.nextStarted(RecordActivity.class), 2);
        list.getChildAt(0).findViewById(R.id.record_del).performClick();
        idle();
        // Delete removes the row from the adapter at once; the refresh below checks that a reload
        // agrees.
        assertEquals(1, list.getAdapter().getItemCount());
        ((XRecyclerView) list).onRefresh();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        TestSupport.waitFor("the list to reload", () -> !swipe.isRefreshing());
        // The list is laid out again because the reload replaced its rows, and getChildAt needs
        // laid-out children.
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李雷", text(list.getChildAt(0), R.id.record_name));

        // The remaining message record should switch the main screen to the second tab and fill
        // all three fields of the message form.
        list.getChildAt(0).performClick();
        idle();
        assertEquals(1, tab().getSelectedTabPosition());
        View form = fragment(VsmsFragment.class).requireView();
        assertEquals("李雷", text(form, R.id.user_name));
        assertEquals("13700001111", text(form, R.id.user_phone));
        assertEquals("到了吗", text(form, R.id.sms_content));

        // The last record is deleted on a second records screen; the first one empties on refresh.
        RecyclerView first = openRecords(new Intent(), 1);
        openRecords(new Intent(), 1).getChildAt(0).findViewById(R.id.record_del).performClick();
        ((XRecyclerView) first).onRefresh();
        TestSupport.waitFor("the list to reload", () -> !((SwipeRefreshLayout) first.getParent()).isRefreshing());
        assertEquals(0, first.getAdapter().getItemCount());
    }

    @After
    public void tearDown() {
        // main is only set once a test builds the main screen, so the controller is closed only
        // when it exists.
        if (main != null) main.pause().stop().destroy();
    }

    /**
     * Builds a records screen, waits through waitFor until the adapter holds the expected count,
     * then lays out the list.
     */
    private static RecyclerView openRecords(Intent intent, int rows) {
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.recycler_view);
        TestSupport.waitFor(rows + " records", () -> list.getAdapter().getItemCount() == rows);
        layout(list);
        return list;
    }

    private TabLayout tab() {
        return main.get().findViewById(R.id.tablayout);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays out explicitly at 1080 x 1920 so the RecyclerView creates the child views
     * that getChildAt returns.
     */
    private static void layout(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the first attached fragment of the given type from the main screen, and fails the
     * test when none is attached.
     */
    private <F extends Fragment> F fragment(Class<F> type) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void logInFreshUser() {
        // Same registration flow with a 138 prefix: eight zero-padded random digits, so 7 becomes
        // 13800000007.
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
