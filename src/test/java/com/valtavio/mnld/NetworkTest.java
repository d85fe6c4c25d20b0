/*
 * Calls each NetWorkApi family and the presenters against the StubServer, checking both the data
 * on success and the messages on the error branch. ok, err and answer subscribe to an Observable
 * and wait until one branch fills its slot, so each call finishes before the next line. Account
 * steps chain sending a code, checking it, registering and logging in, with the SMS code read back
 * through lastSmsCode. Probe subclasses capture what presenters hand to their views.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valtavio.mnld.dto.BaseResDto;
import com.valtavio.mnld.dto.app.BaseVipDto;
import com.valtavio.mnld.dto.app.OpenAppDto;
import com.valtavio.mnld.dto.app.OrderDto;
import com.valtavio.mnld.dto.app.UserVipDto;
import com.valtavio.mnld.model.GoodsModel;
import com.valtavio.mnld.model.HelpDetailModel;
import com.valtavio.mnld.model.HelpModel;
import com.valtavio.mnld.network.NetWorkApi;
import com.valtavio.mnld.present.BigCouponGoodsPresent;
import com.valtavio.mnld.present.CommonPresent;
import com.valtavio.mnld.present.HelpPresent;
import com.valtavio.mnld.present.NbGoodsPresent;
import com.valtavio.mnld.ui.ChangepwdActivity;
import com.valtavio.mnld.ui.HelpDetailActivity;
import com.valtavio.mnld.ui.fragment.BigCouponFragment;
import com.valtavio.mnld.ui.fragment.NbFragment;
import com.valtavio.mnld.util.user.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import io.reactivex.Observable;
import server.StubServer;

/** Every call family of NetWorkApi and the net.Api presenters against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void openAppConfigReachesTheProcess() {
        // openApp is called statically; AppProcess.init must then end up with the same addresses.
        OpenAppDto dto = ok(NetWorkApi.openApp(null));
        assertEquals("wx-app-vendor-example", dto.getWx_appid());
        assertEquals(1, dto.is_show_ad());
        AppProcess p = ZApplication.getProcess();
        p.init();
        // The wait ends once the process config's share address equals the one from the direct
        // call.
        TestSupport.waitFor("app config", () -> p.getAppConfig().share_addr.equals(dto.getShare_addr()));
        assertEquals(dto.getUser_privacy_addr(), p.getAppConfig().user_privacy_addr);
    }

    @Test
    public void accountsAndCodesWithTheirErrors() {
        String phone = newPhone();
        // The picture captcha is four characters long.
        assertEquals(4, ok(NetWorkApi.INSTANCE.captcha(null, phone)).length());
        // The order is checked step by step. "12" fails the number check, register before
        // checkCode fails, a wrong code fails, and register succeeds only after the right code. A
        // second send for the now registered number is refused.
        assertEquals("请输入正确的手机号码", err(NetWorkApi.INSTANCE.send(null, "12", "", "register")));
        ok(NetWorkApi.INSTANCE.send(null, phone, "", "register"));
        String code = server.lastSmsCode(phone);
        assertEquals("请先验证手机号", err(NetWorkApi.INSTANCE.register(null, phone, "pw1")));
        assertEquals("验证码错误", err(NetWorkApi.INSTANCE.checkCode(null, phone, wrong(code), "register")));
        ok(NetWorkApi.INSTANCE.checkCode(null, phone, code, "register"));
        ok(NetWorkApi.INSTANCE.register(null, phone, "pw1"));
        assertEquals("该手机号已注册", err(NetWorkApi.INSTANCE.send(null, phone, "", "register")));

        // An unknown number and a wrong password give different messages.
        assertEquals("用户不存在", err(NetWorkApi.INSTANCE.login(null, newPhone(), "pw1")));
        assertEquals("密码错误", err(NetWorkApi.INSTANCE.login(null, phone, "pw2")));
        UserVipDto user = ok(NetWorkApi.INSTANCE.login(null, phone, "pw1"));
        assertEquals(phone, user.getMobile());
        assertFalse(user.getToken().isEmpty());

        // A reset code needs the picture captcha. The captcha with an X appended is refused, while
        // a fresh one sent in lower case is accepted.
        String captcha = ok(NetWorkApi.INSTANCE.captcha(null, phone));
        assertEquals("图形验证码错误", err(NetWorkApi.INSTANCE.send(null, phone, captcha + "X", "reset_pwd")));
        captcha = ok(NetWorkApi.INSTANCE.captcha(null, phone));
        ok(NetWorkApi.INSTANCE.send(null, phone, captcha.toLowerCase(), "reset_pwd"));
        code = server.lastSmsCode(phone);
        assertEquals("验证码错误", err(NetWorkApi.INSTANCE.reset(null, phone, wrong(code), "pw3")));
        ok(NetWorkApi.INSTANCE.reset(null, phone, code, "pw3"));
        // After the reset, the old password pw1 is refused.
        assertEquals("密码错误", err(NetWorkApi.INSTANCE.login(null, phone, "pw1")));

        // del needs a logged-in user. After deleting, login reports the user as unknown.
        assertEquals("请先登录", err(NetWorkApi.INSTANCE.del(null)));
        login(phone, "pw3");
        ok(NetWorkApi.INSTANCE.del(null));
        assertEquals("用户不存在", err(NetWorkApi.INSTANCE.login(null, phone, "pw3")));
    }

    @Test
    public void usesAreCountedAndTheStoredUserFollows() {
        String phone = registerAndLogin("pw");
        // A new user reads vip type 1. After setUserSetCalls, the stored user's num becomes 1 and
        // the type reads 0.
        assertEquals(1, LoginUtil.INSTANCE.getUserVipType());
        NetWorkApi.INSTANCE.setUserSetCalls(null);
        TestSupport.waitFor("stored use count", () -> LoginUtil.INSTANCE.getUserVip().getNum() == 1);
        assertEquals(0, LoginUtil.INSTANCE.getUserVipType());

        AppProcess p = ZApplication.getProcess();
        new CommonPresent().useFree(p.getLoginUser());
        // Each check refreshes the user info again, until free_count reads 2.
        TestSupport.waitFor("use counted", () -> {
            new CommonPresent().refreshUserInfo();
            return p.getLoginUser().getFree_count() == 2;
        });
        assertEquals(phone, p.getLoginUser().getPhone());

        // With the account deleted, a refresh logs the process out.
        ok(NetWorkApi.INSTANCE.del(null));
        new CommonPresent().refreshUserInfo();
        TestSupport.waitFor("logged out when the account is gone", () -> !p.isLogin());
    }

    @Test
    public void changePwdPresentShowsTheServerMessage() {
        String phone = registerAndLogin("old1");
        ChangepwdActivity screen = Robolectric.buildActivity(ChangepwdActivity.class).setup().get();
        type(screen, R.id.user_old_pwd, "bad");
        type(screen, R.id.user_pwd, "new1");
        type(screen, R.id.user_pwd2, "new1");
        screen.findViewById(R.id.btn_reset).performClick();
        // A wrong old password shows the server's message after the failure prefix, and the user
        // stays logged in. The right one logs the user out, after which only new1 works.
        TestSupport.waitFor("wrong old password", () -> "密码修改失败: 原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(LoginUtil.INSTANCE.isLogin());

        type(screen, R.id.user_old_pwd, "old1");
        screen.findViewById(R.id.btn_reset).performClick();
        TestSupport.waitFor("changed", () -> "密码已修改".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LoginUtil.INSTANCE.isLogin());
        assertEquals("密码错误", err(NetWorkApi.INSTANCE.login(null, phone, "old1")));
        ok(NetWorkApi.INSTANCE.login(null, phone, "new1"));
    }

    @Test
    public void helpPresentersDeliverCategoriesAndArticles() {
        HelpModel[] help = new HelpModel[1];
        // The first of three categories gives its id, passed as a string under category_id to the
        // activity.
        new HelpPresent().getHelpList(m -> help[0] = m);
        TestSupport.waitFor("help list", () -> help[0] != null);
        assertEquals(3, help[0].getData().size());
        assertEquals("使用问题", help[0].getData().get(0).getCategory_name());

        Intent i = new Intent().putExtra("category_id", help[0].getData().get(0).getCategory_id() + "");
        // HelpDetailProbe runs as a real HelpDetailActivity, which loads the category's articles
        // on setup; two are expected.
        HelpDetailProbe screen = Robolectric.buildActivity(HelpDetailProbe.class, i).setup().get();
        TestSupport.waitFor("articles", () -> screen.got != null);
        assertEquals(2, screen.got.getData().size());
        assertEquals("如何设置模拟来电", screen.got.getData().get(0).getArticle_title());

        screen.got = null;
        // An unknown id "999" still reaches showHelpDetailList, with an empty list rather than an
        // error.
        screen.getP().getHelpDetailList(screen::showHelpDetailList, "999");
        TestSupport.waitFor("unknown category", () -> screen.got != null);
        assertTrue(screen.got.getData().isEmpty());
    }

    @Test
    public void goodsPresentersPageThroughTheGoods() {
        NbProbe nb = new NbProbe();
        new NbGoodsPresent().loadGoods(nb, 1);
        TestSupport.waitFor("page 1", () -> nb.got != null);
        assertEquals(10, nb.got.getData().size());
        String first = nb.got.getData().get(0).getGdsNm();

        BigCouponProbe big = new BigCouponProbe();
        // The coupon presenter passes the requested page back: page 3 has five goods with details,
        // and its first name differs from page one's first.
        new BigCouponGoodsPresent().loadGoods(big, 3);
        TestSupport.waitFor("page 3", () -> big.got != null);
        assertEquals(3, big.page);
        assertEquals(5, big.got.getData().size());
        assertNotNull(big.got.getData().get(0).getGdsDetail());
        assertFalse(first.equals(big.got.getData().get(0).getGdsNm()));

        nb.got = null;
        // Page 4 of the NbGoodsPresent goods comes back as an empty list rather than an error.
        new NbGoodsPresent().loadGoods(nb, 4);
        TestSupport.waitFor("page 4", () -> nb.got != null);
        assertTrue(nb.got.getData().isEmpty());
    }

    @Test
    public void vipPlansAdsAndOrdersStayUnpaid() {
        BaseVipDto vip = ok(NetWorkApi.INSTANCE.vipList(null));
        assertEquals(0, vip.is_vip());
        assertEquals(3, vip.getPrice_list().size());
        assertFalse(ok(NetWorkApi.INSTANCE.ads(null, 1)).getListDto().get(0).getImg().isEmpty());
        String planId = vip.getPrice_list().get(0).getId();
        // Creating an order needs a login, and an unknown plan id is refused.
        assertEquals("请先登录", err(NetWorkApi.INSTANCE.createOrder(null, planId, 1)));

        registerAndLogin("pw");
        assertEquals("套餐不存在", err(NetWorkApi.INSTANCE.createOrder(null, "no-plan", 1)));
        // The order's price equals the plan's price, and the order stays unpaid, so is_vip remains
        // 0.
        OrderDto order = ok(NetWorkApi.INSTANCE.createOrder(null, planId, 1));
        assertEquals(vip.getPrice_list().get(0).getPrice(), order.getPrice());
        assertEquals("unpaid", ok(NetWorkApi.INSTANCE.orderState(null, order.getOrder_no())).getState());
        assertEquals(0, ok(NetWorkApi.INSTANCE.vipList(null)).is_vip());
    }

    @Test
    public void feedbackIsStoredOnTheServer() {
        // The random number lets the search match only this call's entry. Blank content " " gets
        // the fill-in message.
        String text = "来电+铃声 不响 " + new Random().nextInt(100000);
        ok(NetWorkApi.INSTANCE.guestBookAdd(null, "功能建议", text));
        assertTrue(server.feedback().stream().anyMatch(f -> f.content.equals(text) && f.category.equals("功能建议")));
        assertEquals("请填写反馈内容", err(NetWorkApi.INSTANCE.guestBookAdd(null, "功能建议", " ")));
    }

    /**
     * Runs as a real activity. super keeps the normal display, and got keeps the last model for
     * the test.
     */
    public static class HelpDetailProbe extends HelpDetailActivity {
        HelpDetailModel got;

        @Override
        public void showHelpDetailList(HelpDetailModel model) {
            super.showHelpDetailList(model);
            got = model;
        }
    }

    /**
     * Receives goods pages without calling super. The fragment is only a target and is never
     * attached here.
     */
    public static class NbProbe extends NbFragment {
        GoodsModel got;

        @Override
        public void showGoodsData(int page, GoodsModel result) {
            got = result;
        }
    }

    public static class BigCouponProbe extends BigCouponFragment {
        GoodsModel got;
        /**
         * The page number passed back with the data, checked as 3.
         */
        int page;

        @Override
        public void showGoodsData(int page, GoodsModel data) {
            this.page = page;
            got = data;
        }
    }

    private static String newPhone() {
        return "138" + String.format("%08d", new Random().nextInt(100000000));
    }

    private static String wrong(String code) {
        // Returns a six-digit code that differs from the given one: 000000, unless the code itself
        // is 000000, then 000001.
        return code.equals("000000") ? "000001" : "000000";
    }

    /**
     * Registers a fresh number using the server's SMS code, logs it into the app process, and
     * returns the number.
     */
    private String registerAndLogin(String pwd) {
        String phone = newPhone();
        ok(NetWorkApi.INSTANCE.send(null, phone, "", "register"));
        ok(NetWorkApi.INSTANCE.checkCode(null, phone, server.lastSmsCode(phone), "register"));
        ok(NetWorkApi.INSTANCE.register(null, phone, pwd));
        login(phone, pwd);
        return phone;
    }

    private static void login(String phone, String pwd) {
        ZApplication.getProcess().login(ok(NetWorkApi.INSTANCE.login(null, phone, pwd)));
    }

    private static void type(ChangepwdActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Subscribes like the app does and returns the answer's data; fails on the error branch. */
    private static <D> D ok(Observable<BaseResDto<D>> call) {
        Object[] r = answer(call);
        // r[0] holds the response and r[1] the error. A failure message includes the error when
        // one arrived.
        assertNull("error: " + r[1], r[1]);
        return ((BaseResDto<D>) r[0]).getDataDto();
    }

    /** Subscribes like the app does and returns the message reaching the error branch. */
    private static String err(Observable<? extends BaseResDto<?>> call) {
        Object[] r = answer(call);
        // No response may arrive. The message comes from the Throwable in the error slot.
        assertNull("expected an error", r[0]);
        return ((Throwable) r[1]).getMessage();
    }

    private static Object[] answer(Observable<? extends BaseResDto<?>> call) {
        Object[] r = new Object[2];
        // Whichever branch fires fills its slot, and the wait ends as soon as either is set.
        call.subscribe(v -> r[0] = v, t -> r[1] = t);
        TestSupport.waitFor("server answer", () -> r[0] != null || r[1] != null);
        return r;
    }
}
