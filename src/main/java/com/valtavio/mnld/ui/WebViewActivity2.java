/*
 * Shows a web page under a title bar that fades in as the page scrolls, with the address and title
 * taken from the intent's "url" and "title" extras. initView routes both back controls to onClick,
 * clears the WebView's stored data, makes the error view a retry button, applies the web settings
 * and installs a scroll listener that trades opacity between the top bar and the floating back
 * button. onResume calls loadUrl, which installs fresh clients and loads mainUrl each time the
 * screen returns. A failed load sets loadError, which stops onPageFinished from hiding the error
 * view. No local fallback page is used.
 */
package com.valtavio.mnld.ui;

import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityWeb2Binding;
import com.valtavio.mnld.ui.view.ZWebView;
import com.zy.zms.common.utils.DisplayUtils;
import com.zy.zms.common.utils.TextUtils;
import com.zy.zms.common.view.NavigationHelper;

public class WebViewActivity2 extends AppBaseActivity<ActivityWeb2Binding> implements View.OnClickListener {
    /**
     * Address from the intent's "url" extra, or null if it is absent; loaded on every resume and
     * on each retry.
     */
    private String mainUrl;
    /**
     * Set when a load fails so that the following onPageFinished leaves the error view showing;
     * cleared before each new load.
     */
    private boolean loadError;
    private WebSettings mSettings;

    public WebViewActivity2() {
        super(R.layout.activity_web2);
    }

    @Override
    protected void initView() {
        NavigationHelper.onCreate(this);
        // Both back controls go to onClick, which finishes the activity.
        findViewById(R.id.menu_back).setOnClickListener(this);
        binding.back.setOnClickListener(this);

        // Clears cached content, form data and history before the first load, so no earlier
        // session's pages are reused.
        clearCache();

        // A tap on the error view retries mainUrl; loadError is cleared first so that a successful
        // retry can show the WebView again.
        binding.viewError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.webLoading.setVisibility(View.VISIBLE);
                loadError = false;
                binding.webView.loadUrl(mainUrl);
            }
        });

        //设置WebView属性
        initWebSettings();

        mainUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.empty(title))
            binding.topbarTitle.setText(title);

        // Keeps the top bar and the floating back button in opposite fades as the page scrolls,
        // with fixed states at the top and at the end of the page.
        binding.webView.setOnScrollChangeListener(new ZWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 根据滚动距离渐变标题栏与返回按钮的透明度
                int height = DisplayUtils.dp2px(44);
                // Opacity rises from 0 to 1 over the second 44dp of scroll. With a height of
                // 132px, a previous offset of 198px gives (198-132)/132 = 0.5, offsets up to about
                // 133px give 0, and 264px or more give 1. The previous vertical offset is used,
                // not the new one.
                float alpha = (float)(oldScrollY - height)/height;
                // Values under 0.01, including every negative result near the top, snap to 0 so
                // the bar is fully hidden.
                if (alpha < 0.01){
                    alpha = 0;
                }
                if (alpha > 1){
                    alpha = 1;
                }
                binding.topbar.setAlpha(alpha);
                // The back button takes the complementary opacity, so at each extreme exactly one
                // of the two is fully visible.
                binding.back.setAlpha(1 - alpha);
            }

            @Override
            public void onPageTop(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the page top the bar is fully hidden and the back button fully shown,
                // whatever the last computed fade was.
                binding.topbar.setAlpha(0);
                binding.back.setAlpha(1);
            }

            @Override
            public void onPageEnd(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the page end the states swap: the bar is fully shown and the floating back
                // button is hidden.
                binding.topbar.setAlpha(1);
                binding.back.setAlpha(0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the screen reloads mainUrl and reinstalls the
        // clients.
        loadUrl();
    }

    public void loadUrl() {
        binding.webLoading.setVisibility(View.VISIBLE);

        //加载url
        loadError = false;

        binding.webView.setWebChromeClient(new WebChromeClient());

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error hides both the spinner and the WebView and shows the error view;
                // loadError then stops onPageFinished from reversing this.
                binding.webLoading.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                binding.viewError.setVisibility(View.VISIBLE);
                loadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.webLoading.setVisibility(View.GONE);
                if (!loadError) {
                    binding.viewError.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书校验失败时取消加载
            }

        });
        binding.webView.loadUrl(mainUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears again on destroy so that cached pages and history do not outlive the screen.
        clearCache();
    }

    private void clearCache() {
        // Any throwable from clearing is swallowed, so setup and teardown continue even if the
        // WebView rejects a call.
        try {
            binding.webView.clearCache(true);
            binding.webView.clearFormData();
            binding.webView.clearHistory();
        } catch (Throwable ignored) {
        }
    }

    /**
     * 设置 webview 属性
     *
     */
    private void initWebSettings() {
        mSettings = binding.webView.getSettings();

        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);

        mSettings.setSupportZoom(true);
        mSettings.setBuiltInZoomControls(true);
        mSettings.setTextZoom(100);
        mSettings.setDisplayZoomControls(false);

        mSettings.supportMultipleWindows();

        mSettings.setDomStorageEnabled(true);
        mSettings.setDatabaseEnabled(true);
        // File URLs may load, but scripts in file pages are blocked from reaching other files or
        // origins; the guard skips these two calls below API 16.
        mSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mSettings.setAllowFileAccessFromFileURLs(false);
            mSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        mSettings.setLoadsImagesAutomatically(true);

        mSettings.setDefaultTextEncodingName("utf-8");
        mSettings.setSavePassword(false); //不保存密码

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, mixed secure and insecure content loads in compatibility mode, and
            // third-party and file-scheme cookies are accepted.
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true);
            CookieManager.setAcceptFileSchemeCookies(true);
        }

        //使用默认缓存策略
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //打开硬件加速
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Finishes the activity for either back id; clicks on any other view are ignored.
        if (id == R.id.back || id == R.id.menu_back) {
            finish();
        }
    }

    /**
     * Left empty because this screen does all of its setup in initView.
     */
    @Override
    public void initData() {

    }
}
