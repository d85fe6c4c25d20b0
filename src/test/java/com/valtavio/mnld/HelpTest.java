/*
 * Follows the help flow from MineFragment's button, through HelpActivity's categories and
 * HelpDetailActivity's articles, to a WebViewActivity intent. Each next activity is built from the
 * intent the previous one started. The last step hosts HelpDetailFragment alone with the same
 * category id and expects the same article in row 1.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavio.mnld.ui.HelpActivity;
import com.valtavio.mnld.ui.HelpDetailActivity;
import com.valtavio.mnld.ui.WebViewActivity;
import com.valtavio.mnld.ui.fragment.HelpDetailFragment;
import com.valtavio.mnld.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help categories and articles from the server. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Before
    public void setUp() {
        // Starts the server; the returned StubServer is not needed here.
        TestSupport.server();
    }

    @Test
    public void helpCategoriesAndArticlesComeFromTheServer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches MineFragment right away, so mine_syjc exists for the click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        host.findViewById(R.id.mine_syjc).performClick();
        Intent help = opened(host, HelpActivity.class);

        HelpActivity categories = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        RecyclerView list = categories.findViewById(R.id.recycler_view);
        // Row 1 is the second of three categories. Clicking it passes its id as the string "2"
        // under category_id.
        assertEquals("会员与支付", row(list, 1).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 1).performClick();
        Intent detail = opened(categories, HelpDetailActivity.class);
        assertEquals("2", detail.getStringExtra("category_id"));

        HelpDetailActivity articles = Robolectric.buildActivity(HelpDetailActivity.class, detail).setup().get();
        RecyclerView articleList = articles.findViewById(R.id.recycler_view);
        // Row 1 of category 2's articles is checked. Its click sends the article title and a
        // detail URL carrying id 202.
        assertEquals("支付后未生效怎么办", row(articleList, 1).getText().toString());
        row(articleList, 1).performClick();
        Intent page = opened(articles, WebViewActivity.class);
        assertEquals("支付后未生效怎么办", page.getStringExtra("title"));
        assertEquals("https://article.app-vendor.example/h5/#/detail?id=202", page.getStringExtra("url"));

        HelpDetailFragment fragment = new HelpDetailFragment();
        Bundle args = new Bundle();
        args.putString("category_id", "2");
        fragment.setArguments(args);
        // replace with commitNow swaps out MineFragment at once, so requireView returns the
        // fragment's view in the next line.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        assertEquals("支付后未生效怎么办", row(fragment.requireView().findViewById(R.id.recycler_view), 1).getText().toString());
    }

    private static TextView row(RecyclerView list, int position) {
        TestSupport.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        // Each row's item view is itself the TextView, so the holder's itemView is cast directly.
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent opened(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity takes the next started intent off the queue, so successive calls
        // see successive starts. A null intent fails the test with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
