/*
 * Checks the profile screens against the test server. Each test opens a screen, taps rows and
 * reads the next started intent from the activity's shadow to see which screen was launched.
 * Labels that depend on the account are read logged out first, then again after a fresh user has
 * been registered and logged in through NetWorkApi. The call helper turns those RxJava calls into
 * blocking results. The share test loads the app config before building the screen, so the SMS
 * body can be compared with the configured share address.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valtavio.mnld.dto.BaseResDto;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.ui.AboutActivity;
import com.valtavio.mnld.ui.FeedBackActivity;
import com.valtavio.mnld.ui.LoginActivity;
import com.valtavio.mnld.ui.MoreActivity;
import com.valtavio.mnld.ui.RecordActivity;
import com.valtavio.mnld.ui.SettingActivity;
import com.valtavio.mnld.ui.VipActivity;
import com.valtavio.mnld.ui.WebActivity;
import com.valtavio.mnld.ui.WebViewActivity;
import com.valtavio.mnld.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

/** Profile (MoreActivity and MineFragment), about and share. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() {
        // Runs before each test so the server is in place; the network calls and lastSmsCode in
        // the login helper rely on it.
        TestSupport.server();
    }

    @Test
    public void profileFollowsTheAccountAndEveryRowOpens() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Logged out, the login row shows the register label, and tapping it must open the login
        // screen.
        assertEquals("登录/注册", text(more, R.id.login_status));
        tap(more, R.id.login_layout);
        opened(more, LoginActivity.class);

        // Login goes through the app process, not through this screen, so the label is polled
        // until the screen shows the new phone instead of being read at once.
        String phone = logInNewUser();
        TestSupport.waitFor("profile to show the phone", () -> phone.equals(text(more, R.id.login_status)));
        assertEquals("普通用户", text(more, R.id.use_count));
        assertEquals("去开通", text(more, R.id.vip_status));

        // rows and screens are parallel arrays: the i-th row must open the i-th screen. Order
        // matters because each opened call consumes the next started intent.
        int[] rows = {R.id.mine_yjfk, R.id.mine_gywm, R.id.open_vip_banner, R.id.mine_setting};
        Class<?>[] screens = {FeedBackActivity.class, AboutActivity.class, VipActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(more, rows[i]);
            opened(more, screens[i]);
        }
        // These three rows all open the same web screen and differ only in the title extra, so the
        // title is checked as well.
        int[] pages = {R.id.mine_syjc, R.id.mine_llkf, R.id.mine_yszc};
        String[] titles = {"使用教程", "客服", "隐私政策"};
        for (int i = 0; i < pages.length; i++) {
            tap(more, pages[i]);
            assertEquals(titles[i], opened(more, WebActivity.class).getStringExtra("title"));
        }
        tap(more, R.id.mine_lsjl);
        opened(more, RecordActivity.class);
        // After the record row opens its screen, the profile screen is expected to be finishing.
        assertTrue(more.isFinishing());
    }

    @Test
    public void mineTabFollowsTheAccountAndItsRowsOpen() {
        // MineFragment is hosted in a bare FragmentActivity and added straight into the content
        // view. commitNow makes its views findable right away.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MineFragment.newInstance()).commitNow();
        Activity mine = host.get();
        assertEquals("登录/注册", text(mine, R.id.login_status));
        // While logged out, the feedback and settings rows are expected to be hidden; after login
        // both are tapped in the row loop below.
        assertEquals(View.GONE, mine.findViewById(R.id.mine_yjfk).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_setting).getVisibility());
        tap(mine, R.id.login_layout);
        opened(mine, LoginActivity.class);

        String phone = logInNewUser();
        // The labels are read right after a pause and resume of the host, with no polling, so the
        // fragment must show the new account by the end of resume.
        host.pause().resume();
        assertEquals(phone, text(mine, R.id.login_status));
        assertEquals("普通用户,可以免费使用1次", text(mine, R.id.vip_info));
        int[] rows = {R.id.mine_yjfk, R.id.mine_gywm, R.id.mine_setting, R.id.open_vip_banner, R.id.mine_llkf, R.id.mine_yszc};
        Class<?>[] screens = {FeedBackActivity.class, AboutActivity.class, SettingActivity.class, VipActivity.class,
                WebActivity.class, WebActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(mine, rows[i]);
            opened(mine, screens[i]);
        }
    }

    @Test
    public void aboutShowsVersionAndOpensBothAgreements() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about screen is expected to show the version label and two rows that each open the
        // web view screen with a title and a URL starting with http.
        assertEquals("V1.0", text(about, R.id.version));
        tap(about, R.id.user_agreement);
        Intent agreement = opened(about, WebViewActivity.class);
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("url").startsWith("http"));
        tap(about, R.id.user_privacy);
        Intent privacy = opened(about, WebViewActivity.class);
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("url").startsWith("http"));
    }

    @Test
    public void shareReportsMissingWeChatAndSendsSms() {
        // init loads the app config. The test waits until share_addr is non-empty before building
        // the screen, because the SMS body is compared with it.
        ZApplication.getProcess().init();
        TestSupport.waitFor("app config", () -> !ZApplication.getProcess().getAppConfig().share_addr.isEmpty());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // Each pass taps the share row again and fetches the latest dialog, since the previous
        // dialog is expected to be closed by the row click.
        for (int row : new int[]{R.id.share_wechat, R.id.share_moments}) {
            tap(more, R.id.mine_fx);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(row).performClick();
            assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
        // The SMS row must start an ACTION_SENDTO intent to an empty smsto: address, with a body
        // that ends with the share address.
        tap(more, R.id.mine_fx);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_sms).performClick();
        Intent sms = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith(ZApplication.getProcess().getAppConfig().share_addr));
    }

    /**
     * The trailing waitFor has a condition that is true at once, so only whatever waitFor does
     * before checking runs here after each click.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.waitFor("tap", () -> true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent. A second call for one tap finds none, and the test fails
     * on the null intent. The check compares the component's class name.
     */
    private static Intent opened(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds a random number with 139 and eight zero-padded digits, so nextInt 42 gives
     * 13900000042. It then sends a code, checks it using the code the server recorded, registers
     * and logs in, in that order.
     */
    private static String logInNewUser() {
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        call(NetWorkApi.INSTANCE.send(null, phone, "", "register"));
        call(NetWorkApi.INSTANCE.checkCode(null, phone, TestSupport.server().lastSmsCode(phone), "register"));
        call(NetWorkApi.INSTANCE.register(null, phone, "pw123456"));
        ZApplication.getProcess().login(call(NetWorkApi.INSTANCE.login(null, phone, "pw123456")));
        return phone;
    }

    @SuppressWarnings("unchecked")
    private static <D> D call(Observable<BaseResDto<D>> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        request.subscribe(answer::set, answer::set);
        TestSupport.waitFor("server answer", () -> answer.get() != null);
        if (answer.get() instanceof Throwable) {
            throw new AssertionError((Throwable) answer.get());
        }
        return ((BaseResDto<D>) answer.get()).getDataDto();
    }
}
