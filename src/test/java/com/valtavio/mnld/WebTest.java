/*
 * Checks the web screens and the bundled document, reading the shadow WebView's last loaded URL
 * and firing the WebViewClient's callbacks by hand. Agreement and privacy pages switch to bundled
 * assets when loading fails, other pages show a retry view, WebViewActivity2's top bar fades with
 * scroll, and DocActivity picks its text from the title extra.
 */
package com.valtavio.mnld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtavio.mnld.ui.DocActivity;
import com.valtavio.mnld.ui.WebActivity;
import com.valtavio.mnld.ui.WebViewActivity;
import com.valtavio.mnld.ui.WebViewActivity2;
import com.zy.zms.common.view.ZNavBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** Web pages and the bundled document. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Remote page every web screen here loads; the load and retry checks compare against it.
     */
    private static final String PAGE = "https://article.app-vendor.example/h5/#/detail?type=2&appid=27";

    @Test
    public void pagesLoadWithTitleAndAgreementsFallBackToBundledPages() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent WebActivity.start launches from the plain activity is taken back to build the
        // screen.
        WebActivity.start(from, PAGE, "用户协议");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The nav bar's second child is read as the title view.
        assertEquals("用户协议", ((TextView) ((ZNavBar) web.findViewById(R.id.navbar)).getChildAt(1)).getText().toString());
        assertLoadsThenFallsBack(web, "file:///android_asset/html/user_agreement.html");

        WebViewActivity privacy = Robolectric.buildActivity(WebViewActivity.class, page(WebViewActivity.class, "隐私政策")).setup().get();
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.toolbar_title)).getText().toString());
        assertLoadsThenFallsBack(privacy, "file:///android_asset/html/user_privacy.html");
        // Both fallback files must exist in assets; a first byte above 0 means a file is not
        // empty.
        for (String asset : new String[]{"html/user_agreement.html", "html/user_privacy.html"}) {
            try (InputStream in = privacy.getAssets().open(asset)) {
                assertTrue(in.read() > 0);
            }
        }
    }

    @Test
    public void otherPageErrorShowsRetryAndSecondPageBarFades() {
        WebViewActivity help = Robolectric.buildActivity(WebViewActivity.class, page(WebViewActivity.class, "帮助")).setup().get();
        WebView webView = help.findViewById(R.id.web_view);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; for a page that is not an agreement, the error
        // shows the retry view.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", PAGE);
        View error = help.findViewById(R.id.view_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Loading about:blank first means the next check proves the retry click itself reloaded
        // the page.
        webView.loadUrl("about:blank");
        error.performClick();
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        WebViewActivity2 second = Robolectric.buildActivity(WebViewActivity2.class, page(WebViewActivity2.class, "活动")).setup().get();
        assertEquals("活动", ((TextView) second.findViewById(R.id.topbar_title)).getText().toString());
        assertEquals(PAGE, shadowOf((WebView) second.findViewById(R.id.web_view)).getLastLoadedUrl());
        View bar = second.findViewById(R.id.topbar);
        View back = second.findViewById(R.id.back);
        WebView page = second.findViewById(R.id.web_view);
        // 44 dp in pixels; at density 1.0 that is 44, so the scrolls go to 66 then 88.
        int barHeight = Math.round(44 * page.getResources().getDisplayMetrics().density);
        page.scrollTo(0, barHeight * 3 / 2);
        page.scrollTo(0, barHeight * 2);
        // After two bar heights, the bar and back button both sit near half opacity, within 0.05.
        assertEquals(0.5f, bar.getAlpha(), 0.05f);
        assertEquals(0.5f, back.getAlpha(), 0.05f);
        // At the top, the bar is fully transparent and the back button fully opaque.
        page.scrollTo(0, 0);
        assertEquals(0f, bar.getAlpha(), 0f);
        assertEquals(1f, back.getAlpha(), 0f);
    }

    @Test
    public void documentShowsTheBundledTextNamedByItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocActivity.class).putExtra("title", "FAQ");
        DocActivity doc = Robolectric.buildActivity(DocActivity.class, intent).setup().get();
        // The title FAQ picks the bundled text; the check matches a fragment that spans a line
        // break.
        assertTrue(((TextView) doc.findViewById(R.id.text_view)).getText().toString().contains("点击开始。\n问：到点没有来电"));
    }

    private static Intent page(Class<? extends Activity> type, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", PAGE).putExtra("title", title);
    }

    /**
     * Asserts the screen first loaded PAGE, then that a host-lookup error makes it load the given
     * bundled file.
     */
    private static void assertLoadsThenFallsBack(Activity screen, String bundled) {
        WebView webView = screen.findViewById(R.id.web_view);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", PAGE);
        assertEquals(bundled, shadowOf(webView).getLastLoadedUrl());
    }
}
