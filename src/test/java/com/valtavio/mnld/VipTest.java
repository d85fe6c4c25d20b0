/*
 * Exercises VIP purchase and the free-use limit against the shared StubServer: the plan list and
 * banner, the order screen's agreement and pay-method checks, a simulated WeChat pay answer, and
 * the gate that allows one free use after login before sending users to buy VIP. Each test makes a
 * fresh account through logIn because the server lives for the whole JVM. Payment only succeeds
 * after markPaid edits the server's orders.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavio.mnld.dto.BaseResDto;
import com.valtavio.mnld.dto.app.BannerDto;
import com.valtavio.mnld.dto.app.BaseVipDto;
import com.valtavio.mnld.dto.app.UserVipDto;
import com.valtavio.mnld.dto.app.VipDto;
import com.valtavio.mnld.network.NetWorkApi;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valtavio.mnld.ui.LoginActivity;
import com.valtavio.mnld.ui.Main4Activity;
import com.valtavio.mnld.ui.MainActivity;
import com.valtavio.mnld.ui.OrderPlayActivity;
import com.valtavio.mnld.ui.RecordActivity;
import com.valtavio.mnld.ui.VipActivity;
import com.valtavio.mnld.ui.fragment.MineFragment;
import com.valtavio.mnld.ui.fragment.VphoneFragment;
import com.valtavio.mnld.ui.fragment.VsmsFragment;
import com.valtavio.mnld.util.user.LoginUtil;
import com.valtavio.mnld.wxapi.WXPayEntryActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Random;

import io.reactivex.Observable;
import server.StubServer;

/** VIP plans, pay, and the free-use / VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * The StubServer shared across tests; logIn reads SMS codes from it and markPaid changes its
     * orders.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void vipPlansComeFromTheServerAndOpenLoginOrOrder() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView list = plans(vip);
        // Rows appear in the server's order; indexes 0 and 2 carry the first and third plan
        // titles.
        assertEquals("月度会员", text(list.getChildAt(0), R.id.vip_title));
        assertEquals("18", text(list.getChildAt(0), R.id.vip_price));
        assertEquals("年度会员", text(list.getChildAt(2), R.id.vip_title));
        Banner<?, ?> banner = vip.findViewById(R.id.banner_view);
        TestSupport.waitFor("the banner", () -> banner.getRealCount() == 2);
        assertEquals("开通VIP 无限次模拟来电", ((BannerDto) banner.getAdapter().getData(0)).getTitle());

        // While logged out, choosing a plan opens login instead of an order.
        list.getChildAt(0).performClick();
        TestSupport.nextStarted(LoginActivity.class);

        logIn();
        list.getChildAt(1).performClick();
        // Once logged in, the second plan opens the order screen with the order type and that plan
        // passed as extras.
        Intent order = TestSupport.nextStarted(OrderPlayActivity.class);
        assertEquals("OpenVip", order.getStringExtra("type"));
        assertEquals("季度会员", ((VipDto) order.getSerializableExtra("vip")).getName());
    }

    @Test
    public void payEndsUnpaidAndNobodyBecomesVip() {
        logIn();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        plans(vip).getChildAt(0).performClick();
        // The order screen is built from the intent the plan click started, so it sees the same
        // extras.
        OrderPlayActivity pay = Robolectric.buildActivity(OrderPlayActivity.class,
                TestSupport.nextStarted(OrderPlayActivity.class)).setup().get();
        assertEquals("月度会员", text(pay, R.id.pay_desc));
        assertEquals("18", text(pay, R.id.pay_price));
        assertEquals("立即开通", text(pay, R.id.pay_btn));
        assertTrue(checked(pay, R.id.pay_radio_weixin));

        // Paying is refused until the agreement row is tapped; after that, each pay attempt must
        // end in its expected message.
        assertEquals("请先阅读并同意《会员协议》", toast(() -> tap(pay, R.id.pay_btn)));
        tap(pay, R.id.layout_xy);
        assertEquals("支付未完成: 未安装微信", toast(() -> tap(pay, R.id.pay_btn)));
        // Tapping the Alipay row moves the check from WeChat to Alipay.
        tap(pay, R.id.alipay_layout);
        assertTrue(checked(pay, R.id.pay_radio_alipay));
        assertFalse(checked(pay, R.id.pay_radio_weixin));
        assertEquals("支付未完成", toast(() -> tap(pay, R.id.pay_btn)));
        assertFalse(pay.isFinishing());

        // Both the server and the locally stored user still report is_vip 0 after every attempt.
        BaseVipDto state = await(NetWorkApi.INSTANCE.vipList(null));
        assertEquals(0, state.is_vip());
        assertEquals(0, LoginUtil.INSTANCE.getUserVip().is_vip());
    }

    @Test
    public void weChatAnswerMakesTheOrderScreenAskTheServer() {
        logIn();
        OrderPlayActivity pay = weChatOrder();
        // The answer handled by WXPayEntryActivity makes the order screen query the server; the
        // order is unpaid, so the screen stays open.
        assertEquals("支付未完成", toast(VipTest::weChatAnswers));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidOrderLetsTheUserGoOnWithoutLoggingInAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Main4Activity main = Robolectric.buildActivity(Main4Activity.class).setup().get();
        TestSupport.waitFor("the call page", () -> page(main, VphoneFragment.class) != null);
        View call = page(main, VphoneFragment.class);
        // Logging in after the main screen is up checks that the call page picks up the new login.
        String phone = logIn()[0];
        fill(call);
        call.findViewById(R.id.vp_save_btn).performClick();
        TestSupport.nextStarted(RecordActivity.class);
        // The server counts the use and the stored user is updated; waiting for getNum 1 means the
        // free use is spent before paying.
        TestSupport.waitFor("the server to count the use", () -> LoginUtil.INSTANCE.getUserVip().getNum() == 1);

        OrderPlayActivity pay = weChatOrder();
        // Marks the orders paid between creating the order and WeChat's answer, so the screen's
        // query finds it paid.
        markPaid(phone);
        assertEquals("支付成功", toast(VipTest::weChatAnswers));
        // A paid order closes the order screen and the stored user turns VIP without another
        // login, so the spent free use no longer blocks the call.
        assertTrue(pay.isFinishing());
        TestSupport.waitFor("the account to be VIP", () -> LoginUtil.INSTANCE.getUserVip().is_vip() == 1);
        fill(call);
        call.findViewById(R.id.vp_save_btn).performClick();
        TestSupport.nextStarted(RecordActivity.class);
    }

    @Test
    public void countedUseShowsInTheProfileAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestSupport.waitFor("the pages", () -> page(main, VphoneFragment.class) != null
                && page(main, MineFragment.class) != null);
        assertEquals("普通用户,可以免费使用1次", text(page(main, MineFragment.class), R.id.vip_info));
        View call = page(main, VphoneFragment.class);
        fill(call);
        call.findViewById(R.id.vp_save_btn).performClick();
        TestSupport.nextStarted(RecordActivity.class);
        TestSupport.waitFor("the server to count the use", () -> LoginUtil.INSTANCE.getUserVip().getNum() == 1);

        // Pausing and resuming is enough for the profile to show the used-up text, with no new
        // login.
        controller.pause().resume();
        assertEquals("普通用户,已用完免费体验次数,请充值", text(page(main, MineFragment.class), R.id.vip_info));
    }

    @Test
    public void freeUseGateCountsOneUseThenAsksForVip() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Main4Activity main = Robolectric.buildActivity(Main4Activity.class).setup().get();
        TestSupport.waitFor("the pages", () -> page(main, VphoneFragment.class) != null
                && page(main, VsmsFragment.class) != null);
        View call = page(main, VphoneFragment.class);
        View sms = page(main, VsmsFragment.class);

        // Logged out, both the call and SMS forms show the login hint and open login, before any
        // field is filled.
        assertEquals("登录后可免费体验1次", toast(() -> call.findViewById(R.id.vp_save_btn).performClick()));
        TestSupport.nextStarted(LoginActivity.class);
        assertEquals("登录后可免费体验1次", toast(() -> sms.findViewById(R.id.save).performClick()));
        TestSupport.nextStarted(LoginActivity.class);

        String[] account = logIn();
        fill(call);
        call.findViewById(R.id.vp_save_btn).performClick();
        TestSupport.nextStarted(RecordActivity.class);
        TestSupport.waitFor("the server to count the use", () -> LoginUtil.INSTANCE.getUserVip().getNum() == 1);

        fill(call);
        // With the one free use spent, both forms show the recharge message and open the VIP
        // screen.
        assertEquals("免费次数已用完，请充值VIP", toast(() -> call.findViewById(R.id.vp_save_btn).performClick()));
        TestSupport.nextStarted(VipActivity.class);
        fill(sms);
        assertEquals("免费次数已用完，请充值VIP", toast(() -> sms.findViewById(R.id.save).performClick()));
        TestSupport.nextStarted(VipActivity.class);
        // A fresh login still reports one use, so the refused attempts were not counted.
        assertEquals(1, this.<UserVipDto>await(NetWorkApi.INSTANCE.login(null, account[0], account[1])).getNum());

        // Billing never pays here, so the VIP state is the stored record's: a VIP goes on.
        UserVipDto user = LoginUtil.INSTANCE.getUserVip();
        // Setting is_vip on the stored record alone lets the next call through, and the server
        // then counts a second use.
        user.set_vip(1);
        LoginUtil.INSTANCE.setUserVip(user);
        fill(call);
        call.findViewById(R.id.vp_save_btn).performClick();
        TestSupport.nextStarted(RecordActivity.class);
        TestSupport.waitFor("the server to count the use", () -> LoginUtil.INSTANCE.getUserVip().getNum() == 2);
    }

    private static RecyclerView plans(VipActivity vip) {
        RecyclerView list = vip.findViewById(R.id.recycler_view);
        // Waits until all three plan rows are laid out, so getChildAt indexes are valid.
        TestSupport.waitFor("the price list", () -> list.getChildCount() == 3);
        return list;
    }

    /**
     * Call and SMS forms share the name and phone field ids, so one filler serves both.
     */
    private static void fill(View form) {
        ((TextView) form.findViewById(R.id.user_name)).setText("张三");
        ((TextView) form.findViewById(R.id.user_phone)).setText("13900001111");
    }

    /** Opens the first plan's order screen and pays with WeChat: the server creates the order. */
    private static OrderPlayActivity weChatOrder() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        plans(vip).getChildAt(0).performClick();
        OrderPlayActivity pay = Robolectric.buildActivity(OrderPlayActivity.class,
                TestSupport.nextStarted(OrderPlayActivity.class)).setup().get();
        // The agreement row is tapped first, since pay is refused without it.
        tap(pay, R.id.layout_xy);
        assertEquals("支付未完成: 未安装微信", toast(() -> tap(pay, R.id.pay_btn)));
        return pay;
    }

    /** WeChat sends its pay answer to the app's WXPayEntryActivity through the SDK's channel. */
    private static void weChatAnswers() {
        // A default PayResp is written into the bundle, with the token key entry alongside it.
        Bundle answer = new Bundle();
        new PayResp().toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = answer;
        // Only getPackageName is overridden, so the SDK sees the sender as the WeChat package
        // while everything else comes from the test application.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send starts the target activity; its intent is taken from the queue and the activity is
        // built so it handles the answer.
        assertTrue(MMessageActV2.send(weChat, args));
        Robolectric.buildActivity(WXPayEntryActivity.class, TestSupport.nextStarted(WXPayEntryActivity.class)).setup();
    }

    /** Only a test pays: it marks the account's orders paid on the server stand-in. */
    private void markPaid(String phone) throws Exception {
        // Reaches the server's private orders map by reflection and changes it while holding the
        // server's monitor.
        Field orders = StubServer.class.getDeclaredField("orders");
        orders.setAccessible(true);
        synchronized (server) {
            for (Object order : ((Map<?, ?>) orders.get(server)).values()) {
                // Every order whose phone field equals the account's phone is set to state paid.
                if (phone.equals(field(order, "phone").get(order))) field(order, "state").set(order, "paid");
            }
        }
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        // getDeclaredField looks only at the object's own class, not its superclasses.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Returns the view of a resumed fragment of that type, or null until one is resumed, which is
     * why callers wrap it in waitFor.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.isResumed()) return f.getView();
        }
        return null;
    }

    /** Registers a new account on the server and logs in through the login screen. */
    private String[] logIn() {
        // Random eight-digit suffix, zero-padded by %08d (42 becomes 00000042), so each call
        // registers an account the long-lived server has not seen.
        String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        await(NetWorkApi.INSTANCE.send(null, phone, "", "register"));
        // The code is read back from the server itself, so the SMS check passes with no phone
        // involved.
        await(NetWorkApi.INSTANCE.checkCode(null, phone, server.lastSmsCode(phone), "register"));
        await(NetWorkApi.INSTANCE.register(null, phone, "vip123"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.login_pwd)).setText("vip123");
        // Login goes through the login screen so the app's own login handling runs; the success
        // toast confirms it.
        assertEquals("登录成功", toast(() -> tap(login, R.id.btn_login)));
        return new String[]{phone, "vip123"};
    }

    @SuppressWarnings("unchecked")
    private <D> D await(Observable<? extends BaseResDto<?>> call) {
        Object[] done = new Object[1];
        call.subscribe(r -> done[0] = r, e -> done[0] = e);
        TestSupport.waitFor("the server", () -> done[0] != null);
        assertFalse(String.valueOf(done[0]), done[0] instanceof Throwable);
        return (D) ((BaseResDto<?>) done[0]).getDataDto();
    }

    /**
     * Counts toasts before the action and waits for a new one, so an action that shows none fails
     * after the 15-second wait.
     */
    private static String toast(Runnable action) {
        int before = ShadowToast.shownToastCount();
        action.run();
        TestSupport.waitFor("a message", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Idles the main looper so work the click posted has run before the caller checks.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
