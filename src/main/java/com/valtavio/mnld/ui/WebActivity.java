/*
 * Shows a web page in the layout's WebView, with the title and URL passed to start and with
 * JavaScript and DOM storage turned on. For the two agreement titles, a bundled asset page
 * replaces a page that fails to load.
 */
package com.valtavio.mnld.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.AppBaseActivity;
import com.valtavio.mnld.databinding.ActivityWebViewBinding;

public class WebActivity extends AppBaseActivity<ActivityWebViewBinding> {

    public WebActivity() {
        super(R.layout.activity_web_view);
    }

    public static void start(Context ctx, String url, String title) {
        Intent intent = new Intent(ctx, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // FLAG_ACTIVITY_NEW_TASK is added only for a non-activity context, which Android needs to
        // start an activity from outside one.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        binding.navbar.setTitle(title);
        binding.navbar.setBackOnClickListenser(v -> finish());
        // 协议页加载失败时显示本地页面
        String localUrl = null;
        // The fallback is chosen by exact title, so other titles get no local page.
        if ("用户协议".equals(title)) {
            localUrl = "file:///android_asset/html/user_agreement.html";
        } else if ("隐私政策".equals(title)) {
            localUrl = "file:///android_asset/html/user_privacy.html";
        }
        final String fallback = localUrl;
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failure of the fallback page itself is not reloaded, which stops a reload loop
                // if the asset cannot load.
                if (fallback != null && !fallback.equals(failingUrl)) {
                    view.loadUrl(fallback);
                }
            }
        });
        // A null url leaves the view blank.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    protected void initData() {
    }
}
