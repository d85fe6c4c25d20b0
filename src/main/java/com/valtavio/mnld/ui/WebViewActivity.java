/*
 * Shows a web page in an activity whose address and title come from the launching intent's "url"
 * and "title" extras. initData sets up the toolbar, clears the WebView's stored data, makes the
 * error view a retry button and applies the web settings. onResume then calls loadUrl, which
 * installs fresh clients and loads mainUrl every time the screen returns. The clients and
 * onPageFinished share the loadError flag, so a failed load keeps the error view on screen instead
 * of the WebView. For the user-agreement and privacy-policy titles, a bundled asset page is kept
 * in localUrl and loaded in place of the error view when the remote load fails.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityWebBinding;
import com.zy.zms.common.utils.TextUtils;
import com.zy.zms.common.view.NavigationHelper;

public class WebViewActivity extends AppBaseActivity<ActivityWebBinding> implements View.OnClickListener {
    /**
     * Address from the intent's "url" extra, or null if the extra is absent; loadUrl and the
     * error-view retry both load it.
     */
    private String mainUrl;
    /**
     * Bundled fallback page, set only for two exact titles; it stays null otherwise, and then
     * onReceivedError shows the error view instead.
     */
    private String localUrl;
    /**
     * True after a failed load with no fallback; onPageFinished checks it so the finish callback
     * that follows the failure does not hide the error view. It is reset before each new load.
     */
    private boolean loadError;
    private WebSettings mSettings;

    public WebViewActivity() {
        super(R.layout.activity_web);
    }

    @Override
    protected void initView() {
        NavigationHelper.onCreate(this);
    }

    @Override
    public void initData() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false); //隐藏原生标题
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitle("");
        TextView pageTitle = findViewById(R.id.toolbar_title); //设置标题

        // Clears cached content, form data and history before anything loads, so each opening
        // starts without the previous session's pages.
        clearCache();

        // A tap on the error view retries the main address; loadError is reset first so that the
        // next onPageFinished can hide the error view again.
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
            pageTitle.setText(title);

        // Exact title match; any other title, including null, leaves localUrl null and turns the
        // fallback off.
        if ("用户协议".equals(title)) {
            localUrl = "file:///android_asset/html/user_agreement.html";
        } else if ("隐私政策".equals(title)) {
            localUrl = "file:///android_asset/html/user_privacy.html";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to this screen reloads mainUrl from the start.
        loadUrl();
    }

    public void loadUrl() {
        binding.webLoading.setVisibility(View.VISIBLE);

        //加载url
        loadError = false;

        binding.webView.setWebChromeClient(new WebChromeClient());

        // A new client is installed on each call; it reads this activity's binding and fields
        // directly.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                binding.webLoading.setVisibility(View.GONE);

                // 有本地页面时加载本地页面，否则显示错误视图
                if (!android.text.TextUtils.isEmpty(localUrl)) {
                    binding.webView.loadUrl(localUrl);
                } else {
                    view.setVisibility(View.GONE);
                    binding.viewError.setVisibility(View.VISIBLE);
                    loadError = true;
                }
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

    /**
     * Any throwable from the three clear calls is swallowed, so a failure here does not break
     * activity setup or teardown.
     */
    private void clearCache() {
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
        // File URLs may load, which the asset fallback pages need, while scripts in file pages are
        // blocked from reaching other files or origins; these two calls run only on API 16 and
        // above.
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
            // From API 21, secure pages may load some insecure subresources in compatibility mode,
            // and third-party and file-scheme cookies are accepted.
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
}
