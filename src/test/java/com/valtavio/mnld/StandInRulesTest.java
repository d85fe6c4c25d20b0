/*
 * Pins down the behaviour the screens rely on from four library helpers: XRecyclerView's
 * page-by-page load-more, the RxBus event bus, ObservableUtil's named timers and SpUtils storage.
 * Time moves only when a test advances the Robolectric main looper with run, so timer ticks and
 * scroll effects appear at those points. toEnd pairs that clock with a scroll to the last row.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.tzh.mylibrary.util.general.ObservableUtil;
import com.zy.zms.common.event.BusProvider;
import com.zy.zms.common.event.IBus;
import com.zy.zms.common.utils.SpUtils;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** The rules of the outside-library stand-ins that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class StandInRulesTest {

    @Test
    public void xRecyclerViewAsksTheNextPageAtTheEndUntilTheTotal() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView list = new XRecyclerView(screen);
        Rows rows = new Rows();
        List<Integer> asked = new ArrayList<>();
        int[] refreshes = {0};
        list.verticalLayoutManager(screen).setAdapter(rows);
        list.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }

            @Override
            public void onLoadMore(int page) {
                asked.add(page);
            }
        });
        list.useDefLoadMoreView();
        screen.setContentView(list);
        rows.add(10);
        // Page 1 of 3 is loaded, and nothing is asked before the user reaches the end.
        list.setPage(1, 3);
        run(100);
        assertEquals(List.of(), asked);

        // Reaching the end, going back to the top and reaching it again must still ask for page 2
        // just once.
        toEnd(list, rows);
        list.scrollToPosition(0);
        run(100);
        toEnd(list, rows);
        assertEquals(List.of(2), asked);

        rows.add(10);
        list.setPage(2, 3);
        toEnd(list, rows);
        rows.add(5);
        list.setPage(3, 3);
        // The last page may be short; once page 3 of 3 is set, reaching the end asks nothing more.
        toEnd(list, rows);
        assertEquals(List.of(2, 3), asked);

        // A refresh starts over: after shrinking back to ten rows at page 1 of 3, the end asks for
        // page 2 again.
        list.onRefresh();
        assertEquals(1, refreshes[0]);
        rows.count = 10;
        rows.notifyDataSetChanged();
        list.setPage(1, 3);
        toEnd(list, rows);
        assertEquals(List.of(2, 3, 2), asked);
    }

    @Test
    public void busDeliversByTypeOnTheMainThreadUntilUnregistered() throws Exception {
        RxBus bus = BusProvider.getBus();
        Object owner = new Object();
        Object other = new Object();
        List<String> got = new ArrayList<>();
        Thread[] on = new Thread[1];
        bus.subscribe(owner, new RxBus.Callback<TabEvent>() {
            @Override
            public void onEvent(TabEvent e) {
                got.add("tab" + e.tab);
                on[0] = Thread.currentThread();
            }
        });
        bus.subscribe(other, new RxBus.Callback<OtherEvent>() {
            @Override
            public void onEvent(OtherEvent e) {
                got.add("other");
            }
        });
        // Posting from another thread checks that delivery moves to the main looper; run(0) drains
        // what was queued there.
        Thread poster = new Thread(() -> bus.post(new TabEvent(1)));
        poster.start();
        poster.join();
        run(0);
        assertEquals(List.of("tab1"), got);
        assertSame(Looper.getMainLooper().getThread(), on[0]);

        bus.post(new OtherEvent());
        // After the owner unregisters, the second tab event reaches nobody, while the other event
        // posted just before is still delivered.
        bus.unregister(owner);
        bus.post(new TabEvent(2));
        run(0);
        assertEquals(List.of("tab1", "other"), got);
        bus.unregister(other);
    }

    @Test
    public void namedTimersTickUntilStopped() {
        int[] a = {0};
        int[] b = {0};
        Thread[] on = new Thread[1];
        ObservableUtil.startTimer(1000L, "a", () -> {
            a[0]++;
            on[0] = Thread.currentThread();
            return Unit.INSTANCE;
        });
        ObservableUtil.startTimer(500L, "b", () -> {
            b[0]++;
            return Unit.INSTANCE;
        });
        // a ticks every 1000 ms and b every 500 ms, the first tick one period after start: after
        // 3500 ms a has run at 1000, 2000 and 3000 (3), and b at 500 through 3500 (7).
        run(3500);
        assertEquals(Arrays.asList(3, 7), Arrays.asList(a[0], b[0]));
        assertSame(Looper.getMainLooper().getThread(), on[0]);

        // Restarting a name replaces its timer: over 1200 ms the new a ticks once (at 4500),
        // giving 4, where the old and new running together would give 5; b ticks at 4000 and 4500,
        // reaching 9.
        ObservableUtil.startTimer(1000L, "a", () -> {
            a[0]++;
            return Unit.INSTANCE;
        });
        run(1200);
        assertEquals(Arrays.asList(4, 9), Arrays.asList(a[0], b[0]));
        // Stopping a leaves b running: 2000 more ms add nothing to a and four ticks to b, from 9
        // to 13.
        ObservableUtil.stopTimer("a");
        run(2000);
        assertEquals(Arrays.asList(4, 13), Arrays.asList(a[0], b[0]));
        ObservableUtil.stopTimer("b");
    }

    @Test
    public void spUtilsValuesSurviveANewInstance() {
        SpUtils.getInstance().putStringSP("user_name", "13800001111");
        SpUtils.getInstance().putBooleanSP("isFirstEnterApp", false);
        // A new instance reads the values written through the singleton, so they are persisted
        // rather than held by the instance.
        SpUtils fresh = new SpUtils();
        assertEquals("13800001111", fresh.getStringSP("user_name", ""));
        assertFalse(fresh.getBooleanSP("isFirstEnterApp", true));
    }

    /**
     * Both event classes return tag 0, so the exact lists in the bus test show delivery is chosen
     * by event class, not by tag.
     */
    static class TabEvent extends IBus.AbsEvent {
        final int tab;

        TabEvent(int tab) {
            this.tab = tab;
        }

        @Override
        public int getTag() {
            return 0;
        }
    }

    static class OtherEvent extends IBus.AbsEvent {
        @Override
        public int getTag() {
            return 0;
        }
    }

    /**
     * Adapter of blank 100 px rows whose count the test sets directly; add reports the new rows as
     * inserted at the end so the list lays them out.
     */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        void add(int n) {
            count += n;
            notifyItemRangeInserted(count - n, n);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Lets pending layout run, scrolls to the last row, then lets the scroll's effects, such as a
     * load-more request, run.
     */
    private static void toEnd(XRecyclerView list, Rows rows) {
        run(100);
        list.scrollToPosition(rows.count - 1);
        run(100);
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks that fall due; 0 runs only what is
     * due now.
     */
    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
