/*
 * Drives the goods screens of MainActivity2 and the tab wiring of MainActivity under Robolectric
 * against the StubServer from TestSupport.server(). The first test follows one list through
 * several steps: loading page one, growing to twenty rows on scroll, a pull-to-refresh, a failed
 * refresh with a retry through the error view, and a row click that starts WebActivity. The second
 * test checks which fragment class each tab shows, and that a ChangeTabEvent posted on the shared
 * bus moves the pager. The helpers reach into the pager adapter, the tab strip, the RecyclerView
 * adapter and a private SwipeRefreshLayout field.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valtavio.mnld.ui.MainActivity;
import com.valtavio.mnld.ui.MainActivity2;
import com.valtavio.mnld.ui.WebActivity;
import com.valtavio.mnld.ui.event.ChangeTabEvent;
import com.valtavio.mnld.ui.fragment.BigCouponFragment;
import com.valtavio.mnld.ui.fragment.MineFragment;
import com.valtavio.mnld.ui.fragment.NbFragment;
import com.valtavio.mnld.ui.fragment.VipFragment;
import com.zy.zms.common.base.XFragmentAdapter;
import com.zy.zms.common.event.BusProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import server.StubServer;

/** Goods in MainActivity2, and MainActivity and MainActivity2 opened by Intent. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * Kept so the test can build base URLs from its baseUrl.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void goodsPagesRefreshLoadMoreRetryAndOpen() throws Exception {
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        View home = page(main, 0).getView();
        RecyclerView list = home.findViewById(R.id.bigcoupon_recyclerview);
        View error = home.findViewById(R.id.view_error);
        // Page one holds ten rows, and the checks below read row 0 and row 10, one from each page.
        TestSupport.waitFor("page 1", () -> count(list) == 10);
        assertEquals("纯棉短袖T恤", title(list, 0));

        // Scrolling to position 9, the last row of page one, brings in page two and takes the
        // count from 10 to 20. Position 10 is then scrolled to so that it has a holder for title
        // to read.
        list.scrollToPosition(9);
        TestSupport.waitFor("page 2", () -> count(list) == 20);
        list.scrollToPosition(10);
        assertEquals("男士休闲棉袜", title(list, 10));
        list.scrollToPosition(0);
        SwipeRefreshLayout pull = home.findViewById(R.id.bigcoupon_swipelayout);
        // The refresh replaces both pages with page one alone, so the count falls from 20 back to
        // 10.
        swipe(pull);
        TestSupport.waitFor("refreshed page 1", () -> count(list) == 10);

        // Pointing mnld.server at a gone/ path under the server makes the next refresh fail, so
        // the error view shows. The finally restores the real base URL even if the wait times out,
        // so the retry click reaches the server again.
        System.setProperty("mnld.server", server.baseUrl() + "gone/");
        try {
            swipe(pull);
            TestSupport.waitFor("error view", () -> error.getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty("mnld.server", server.baseUrl());
        }
        // Clicking the error view retries. Once the refresh indicator stops, the error view must
        // be gone and row 0 back.
        error.performClick();
        TestSupport.waitFor("retry answered", () -> !pull.isRefreshing());
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("纯棉短袖T恤", title(list, 0));
        // A row click starts WebActivity with the item's url and the shop title as extras.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("https://shop.app-vendor.example/item/1001", goods.getStringExtra("url"));
        assertEquals("优选好物店", goods.getStringExtra("title"));

        // Tab 2 holds a separate list under recycler_view, which loads its own ten rows.
        tab(main, 2);
        RecyclerView coupons = page(main, 2).getView().findViewById(R.id.recycler_view);
        TestSupport.waitFor("coupon goods", () -> count(coupons) == 10);
    }

    @Test
    public void mainScreensOpenByIntentAndTheirTabsWork() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        tab(main, 2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(VipFragment.class, page(main, 2).getClass());
        ChangeTabEvent event = new ChangeTabEvent();
        event.tabIndex = 3;
        // The bus moves the pager to tabIndex 3, and the page there shows the login_status text.
        BusProvider.getBus().post(event);
        TestSupport.waitFor("tab 3", () -> pager.getCurrentItem() == 3);
        assertEquals("登录/注册", ((TextView) page(main, 3).getView().findViewById(R.id.login_status)).getText().toString());
        // BusProvider hands out one shared bus. MainActivity and its four pages are unregistered
        // before MainActivity2 is built, so they do not handle later events.
        BusProvider.getBus().unregister(main);
        for (int i = 0; i < 4; i++) {
            BusProvider.getBus().unregister(page(main, i));
        }

        MainActivity2 goods = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ViewPager goodsPager = goods.findViewById(R.id.viewPager);
        assertEquals(4, ((TabLayout) goods.findViewById(R.id.tablayout)).getTabCount());
        Class<?>[] pages = {NbFragment.class, NbFragment.class, BigCouponFragment.class, MineFragment.class};
        // Going from tab 3 down to 0 makes every click change the selection, because the pager
        // starts on item 0. Tabs 0 and 1 both show NbFragment.
        for (int i = 3; i >= 0; i--) {
            tab(goods, i);
            assertEquals(i, goodsPager.getCurrentItem());
            assertEquals(pages[i], page(goods, i).getClass());
        }
    }

    /**
     * Takes the fragment for a position from the pager's XFragmentAdapter; callers read its view
     * or its class.
     */
    private static Fragment page(Activity main, int position) {
        return ((XFragmentAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(position);
    }

    private static void tab(Activity main, int position) {
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(position).view.performClick();
        // The condition is always true, so this passes through waitFor once after the click before
        // the caller checks the pager.
        TestSupport.waitFor("tab", () -> true);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static String title(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null until the row is laid out. So this waits
        // first, then reads goods_title from the holder's item view.
        TestSupport.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.goods_title)).getText().toString();
    }

    /** What a pull-down on the list does: SwipeRefreshLayout calls its listener. */
    private static void swipe(SwipeRefreshLayout layout) throws Exception {
        // getDeclaredField throws NoSuchFieldException if SwipeRefreshLayout has no mListener
        // field, which fails the test instead of refreshing.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
