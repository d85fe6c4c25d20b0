/*
 * Drives the account screens under Robolectric against the StubServer returned by
 * TestSupport.server(). Most tests make a random phone number and seed its account straight
 * through NetWorkApi (send code, check code, register). They then type into real fields, tap real
 * buttons and compare each step's toast. assertSession checks that LoginUtil, the application
 * process object, SpUtils preferences and several freshly built screens all agree on who is logged
 * in, or that nobody is. Helpers turn taps into toast text, wait for background calls and find
 * fragment views.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valtavio.mnld.model.UserModel;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.ui.ChangepwdActivity;
import com.valtavio.mnld.ui.DelUserActivity;
import com.valtavio.mnld.ui.ForgotPasswordActivity;
import com.valtavio.mnld.ui.LoginActivity;
import com.valtavio.mnld.ui.MainActivity;
import com.valtavio.mnld.ui.MoreActivity;
import com.valtavio.mnld.ui.SettingActivity;
import com.valtavio.mnld.ui.fragment.MineFragment;
import com.valtavio.mnld.ui.fragment.SettingFragment;
import com.valtavio.mnld.ui.fragment.VphoneFragment;
import com.valtavio.mnld.ui.fragment.VsmsFragment;
import com.valtavio.mnld.util.user.LoginUtil;
import com.zy.zms.common.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.time.Duration;

import io.reactivex.Observable;
import server.StubServer;

/** Log in, register, forgot password, change password, log out, delete account. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Gives access to the SMS codes the server recorded, which the tests type back in.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void loginChecksTheServerAndEveryScreenSeesTheUser() {
        // A new random number keeps this test's account apart from any other the server holds.
        String phone = newPhone();
        createAccount(phone, "pw1234");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("登录/注册", text(more, R.id.login_status));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each failed attempt fills one more field, so the order shows what the screen checks
        // first: phone, then password, then the server's answer.
        assertEquals("请输入手机号码", toast(() -> tap(login, R.id.btn_login)));
        type(login, R.id.login_phone, phone);
        assertEquals("请输入密码", toast(() -> tap(login, R.id.btn_login)));
        type(login, R.id.login_pwd, "wrong");
        assertEquals("密码错误", toast(() -> tap(login, R.id.btn_login)));
        type(login, R.id.login_pwd, "pw1234");
        assertEquals("登录成功", toast(() -> tap(login, R.id.btn_login)));
        assertTrue(login.isFinishing());

        // This MoreActivity was built before the login, so the check shows that an already-open
        // screen picks up the new user.
        assertEquals(phone, text(more, R.id.login_status));
        assertSession(phone);
    }

    @Test
    public void registerChecksTheSmsCodeAndFillsTheLoginForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tab_register);
        String phone = newPhone();
        type(login, R.id.user_name, "12345");
        // A five-digit number fails the local format check before any code is requested.
        assertEquals("请输入正确的手机号码", toast(() -> tap(login, R.id.user_get_smscode)));
        type(login, R.id.user_name, phone);
        assertEquals("获取验证码成功,已发送到您的手机", toast(() -> tap(login, R.id.user_get_smscode)));
        // After a code is sent, the button is disabled and shows a countdown.
        assertFalse(login.findViewById(R.id.user_get_smscode).isEnabled());
        assertTrue(text(login, R.id.user_get_smscode).endsWith("秒后可重新获取"));

        type(login, R.id.user_pwd, "reg123");
        type(login, R.id.user_pwd2, "reg124");
        assertEquals("请输入验证码", toast(() -> tap(login, R.id.btn_register)));
        // Chooses a code sure to differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(login, R.id.user_smscode, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        // With both a wrong code and mismatched passwords, the mismatch is reported first, so that
        // check runs before the code is verified.
        assertEquals("两次密码输入的不一致", toast(() -> tap(login, R.id.btn_register)));
        type(login, R.id.user_pwd2, "reg123");
        assertEquals("验证码校验失败,请检查!", toast(() -> tap(login, R.id.btn_register)));
        type(login, R.id.user_smscode, server.lastSmsCode(phone));
        assertEquals("恭喜您,注册成功", toast(() -> tap(login, R.id.btn_register)));

        // The login tab is filled with the new phone and password after registration completes,
        // which happens asynchronously.
        TestSupport.waitFor("the login form", () -> phone.equals(text(login, R.id.login_phone)));
        assertEquals("reg123", text(login, R.id.login_pwd));
        assertTrue(login.findViewById(R.id.login_phone).isShown());
        assertEquals("登录成功", toast(() -> tap(login, R.id.btn_login)));
        assertSession(phone);
    }

    @Test
    public void forgotPasswordSetsANewPasswordAfterCaptchaAndSmsCode() {
        String phone = newPhone();
        createAccount(phone, "old111");

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        assertEquals("请输入手机号码", toast(() -> tap(forgot, R.id.get_smscode)));
        type(forgot, R.id.user_name, phone);
        tap(forgot, R.id.get_smscode);
        Dialog captcha = ShadowDialog.getLatestDialog();
        // The captcha text arrives asynchronously; four characters means it has loaded.
        TestSupport.waitFor("the captcha", () -> text(captcha, R.id.captcha_text).length() == 4);
        assertEquals("请输入图形验证码", toast(() -> captcha.findViewById(R.id.captcha_ok).performClick()));
        ((TextView) captcha.findViewById(R.id.captcha_input)).setText("0000");
        assertEquals("图形验证码错误", toast(() -> captcha.findViewById(R.id.captcha_ok).performClick()));
        // A rejected captcha leaves the get-code button enabled so the user can try again.
        assertTrue(forgot.findViewById(R.id.get_smscode).isEnabled());

        // Tapping again reuses the same dialog and loads a fresh captcha into it.
        tap(forgot, R.id.get_smscode);
        assertTrue(captcha.isShowing());
        TestSupport.waitFor("a new captcha", () -> text(captcha, R.id.captcha_text).length() == 4);
        ((TextView) captcha.findViewById(R.id.captcha_input)).setText(text(captcha, R.id.captcha_text));
        assertEquals("验证码发送成功", toast(() -> captcha.findViewById(R.id.captcha_ok).performClick()));
        assertFalse(captcha.isShowing());

        // One second of looper time moves the countdown from 60 to 59; the next 60 seconds bring
        // the button back to its idle label and enabled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("验证码(59)", text(forgot, R.id.get_smscode));
        assertFalse(forgot.findViewById(R.id.get_smscode).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(forgot, R.id.get_smscode));
        assertTrue(forgot.findViewById(R.id.get_smscode).isEnabled());

        // A valid SMS code alone is not enough: the reset also needs a new password.
        type(forgot, R.id.sms_code, server.lastSmsCode(phone));
        assertEquals("请输入新密码", toast(() -> tap(forgot, R.id.btn_reset)));
        type(forgot, R.id.user_pwd, "new222");
        assertEquals("重置成功", toast(() -> tap(forgot, R.id.btn_reset)));
        assertTrue(forgot.isFinishing());

        assertEquals("密码错误", login(phone, "old111"));
        assertEquals("登录成功", login(phone, "new222"));
    }

    @Test
    public void changePasswordChecksTheOldOneThenLogsOut() {
        String phone = newPhone();
        createAccount(phone, "old111");
        assertEquals("登录成功", login(phone, "old111"));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, R.id.set_changepwd);
        // nextStarted returns the intent the settings tap started, so the screen is built with the
        // same extras the app passed.
        ChangepwdActivity change = Robolectric.buildActivity(ChangepwdActivity.class,
                TestSupport.nextStarted(ChangepwdActivity.class)).setup().get();

        type(change, R.id.user_old_pwd, "old111");
        type(change, R.id.user_pwd, "new222");
        type(change, R.id.user_pwd2, "new223");
        assertEquals("两次密码输入的不一致", toast(() -> tap(change, R.id.btn_reset)));
        type(change, R.id.user_pwd2, "new222");
        type(change, R.id.user_old_pwd, "bad000");
        // A wrong old password reports the server's reason and leaves the session intact.
        assertEquals("密码修改失败: 原密码错误", toast(() -> tap(change, R.id.btn_reset)));
        assertTrue(LoginUtil.INSTANCE.isLogin());

        type(change, R.id.user_old_pwd, "old111");
        assertEquals("密码已修改", toast(() -> tap(change, R.id.btn_reset)));
        assertTrue(change.isFinishing());
        // A successful change finishes the screen, opens the login screen and clears the session
        // and any stored password.
        TestSupport.nextStarted(LoginActivity.class);
        assertEquals("no password kept on the phone", "", SpUtils.getInstance().getStringSP("user_pwd", ""));
        assertSession(null);
        assertEquals("密码错误", login(phone, "old111"));
        assertEquals("登录成功", login(phone, "new222"));
    }

    @Test
    public void logoutFromSettingsLeavesEveryScreenLoggedOut() {
        String phone = newPhone();
        createAccount(phone, "pw1234");
        assertEquals("登录成功", login(phone, "pw1234"));
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, R.id.logout_button);
        assertTrue(setting.isFinishing());
        TestSupport.nextStarted(LoginActivity.class);
        // Idling lets the logout notification reach the MoreActivity built beforehand.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录/注册", text(more, R.id.login_status));
        assertSession(null);

        assertEquals("登录成功", login(phone, "pw1234"));
        // Logging out from SettingFragment's button must have the same effect as the settings
        // screen.
        SettingFragment fragment = host(new SettingFragment());
        fragment.requireView().findViewById(R.id.ab_logout).performClick();
        TestSupport.nextStarted(LoginActivity.class);
        assertSession(null);
    }

    @Test
    public void deleteAccountAfterConfirmLogsOutForGood() {
        String phone = newPhone();
        createAccount(phone, "pw1234");
        assertEquals("登录成功", login(phone, "pw1234"));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting, R.id.set_deluser);
        DelUserActivity del = Robolectric.buildActivity(DelUserActivity.class,
                TestSupport.nextStarted(DelUserActivity.class)).setup().get();

        tap(del, R.id.del_user_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling the confirmation closes the dialog without deleting anything.
        confirm.findViewById(R.id.hint_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(LoginUtil.INSTANCE.isLogin());

        tap(del, R.id.del_user_btn);
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals("确定注销登录吗?", text(again, R.id.hint_message));
        assertEquals("注销成功,有缘再见!", toast(() -> again.findViewById(R.id.hint_ok).performClick()));
        assertTrue(del.isFinishing());
        assertSession(null);
        // After deletion the server no longer knows the phone.
        assertEquals("用户不存在", login(phone, "pw1234"));
    }

    /** Checks that the session stores and the screens all show this user (null: logged out). */
    private void assertSession(String phone) {
        // A null phone means logged out; every store must then read empty or false.
        boolean in = phone != null;
        assertEquals(in, LoginUtil.INSTANCE.isLogin());
        assertEquals(in, ZApplication.getProcess().isLogin());
        assertEquals(in ? phone : "", SpUtils.getInstance().getStringSP("user_name", ""));
        // The stored token must always equal LoginUtil's token, in either state.
        assertEquals(LoginUtil.INSTANCE.getToken(), SpUtils.getInstance().getStringSP("token", ""));
        assertEquals(in ? phone : "", LoginUtil.INSTANCE.getUserVip().getMobile());
        UserModel.User user = ZApplication.getProcess().getLoginUser();
        assertEquals(phone, user == null ? null : user.getPhone());

        // Screens are built fresh here, so they show whatever state they read when starting.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(in ? phone : "登录/注册", text(more, R.id.login_status));
        SettingFragment setting = host(new SettingFragment());
        assertEquals(in ? View.VISIBLE : View.GONE, setting.requireView().findViewById(R.id.ab_logout).getVisibility());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's pages attach asynchronously; this waits until all three are resumed with
        // views.
        TestSupport.waitFor("the main pages", () -> page(main, MineFragment.class) != null
                && page(main, VphoneFragment.class) != null && page(main, VsmsFragment.class) != null);
        assertEquals(in ? phone : "登录/注册", text(page(main, MineFragment.class), R.id.login_status));
        // The start button label depends on login state, on both the phone page and the SMS page.
        String start = in ? "免费试用" : "开始";
        assertEquals(start, text(page(main, VphoneFragment.class), R.id.vp_save_btn));
        assertEquals(start, text(page(main, VsmsFragment.class), R.id.save));
    }

    /**
     * Returns the view of the first fragment of the given type that is resumed and has a view, or
     * null if none is ready yet.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.isResumed()) return f.getView();
        }
        return null;
    }

    /**
     * commitNow attaches the fragment synchronously, so its view exists when this returns.
     */
    private static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Logs in through the login screen and returns its message. */
    private static String login(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_pwd, pwd);
        return toast(() -> tap(login, R.id.btn_login));
    }

    /** Creates an account on the server as RegisterPresent does. */
    private void createAccount(String phone, String pwd) {
        // The three calls must run in this order: checking the code uses the code the server
        // recorded for the send just before.
        await(NetWorkApi.INSTANCE.send(null, phone, "", "register"));
        await(NetWorkApi.INSTANCE.checkCode(null, phone, server.lastSmsCode(phone), "register"));
        await(NetWorkApi.INSTANCE.register(null, phone, pwd));
    }

    /**
     * A one-element array lets the callbacks store either the emitted value or the error. The wait
     * ends once either is set, and an error fails the test with its text.
     */
    private static void await(Observable<?> call) {
        Object[] done = new Object[1];
        call.subscribe(r -> done[0] = r, e -> done[0] = e);
        TestSupport.waitFor("the server", () -> done[0] != null);
        assertFalse(String.valueOf(done[0]), done[0] instanceof Throwable);
    }

    private static String newPhone() {
        // Eight zero-padded digits after 138 always give 11 digits; for example, nextInt returning
        // 42 gives 13800000042.
        return "138" + String.format("%08d", new Random().nextInt(100000000));
    }

    /**
     * Counting toasts before the action makes sure the text returned is from a toast shown after
     * it, not an older one.
     */
    private static String toast(Runnable action) {
        int before = ShadowToast.shownToastCount();
        action.run();
        TestSupport.waitFor("a message", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs work the click posted to the main thread before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * Finds the view in an Activity or Dialog; anything else is cast to View, so another type
     * throws ClassCastException.
     */
    private static String text(Object in, int id) {
        View view = in instanceof Activity ? ((Activity) in).findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
