/*
 * Hosts a WebView that loads one fixed page, with a loading indicator and an error view that
 * retries when tapped. onInitView clears cached web data, installs the retry listener and the
 * WebSettings, and then loadUrl sets the clients and starts the load. The loadError flag is shared
 * between onReceivedError and onPageFinished, so a failed load keeps the web view hidden after the
 * page finishes. Cache, form data and history are cleared again in onDestroy.
 */
package com.valtavio.mnld.ui.fragment;

import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtavio.mnld.R;
import com.valtavio.mnld.base.BaseFragment;
import com.valtavio.mnld.databinding.FragmentFindBinding;

public class FindFragment extends BaseFragment<FragmentFindBinding> {
    /**
     * The page address is used both for the first load and for the retry tap.
     */
    private String mainUrl = "https://card.wifibanlv.com/dist/index.html?promotion_product_id=63&channel=zhushou&activity=LH0000&card=vip&group_id=71&source=vipNumber&source1=zhushou&source2=banner#/vipNumber";
    private WebSettings mSettings;

    public FindFragment() {
        super(R.layout.fragment_find);
    }

    @Override
    public void onInitView() {
        clearCache();
        // Retry only resets the flag and reloads; the clients set in loadUrl stay installed, so
        // they also handle the retried load.
        binding.viewError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.webLoading.setVisibility(View.VISIBLE);
                loadError = false;
                binding.webView.loadUrl(mainUrl);
            }
        });
        // Settings are applied before loadUrl starts the first load, so that load already uses
        // them.
        initWebSettings();
        loadUrl();
    }

    /**
     * Set by onReceivedError and cleared before each load; onPageFinished shows the web view only
     * while this flag is false.
     */
    private boolean loadError;
    public void loadUrl() {
        binding.webLoading.setVisibility(View.VISIBLE);
        loadError = false;
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                binding.webLoading.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                binding.viewError.setVisibility(View.VISIBLE);
                loadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.webLoading.setVisibility(View.GONE);
                // onPageFinished can still run after an error, and this check stops it from hiding
                // the error view and showing the failed page.
                if (!loadError) {
                    binding.viewError.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.webView.loadUrl(mainUrl);
    }






    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearCache();
    }


    /**
     * Any Throwable is caught and ignored, so clearing never stops onInitView or onDestroy.
     */
    private void clearCache() {
        try {
            binding.webView.clearCache(true);
            binding.webView.clearFormData();
            binding.webView.clearHistory();
        } catch (Throwable e) {

        }
    }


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

        //设置支持文件权限
        mSettings.setAllowFileAccess(true);
        // Plain file access stays on, but pages loaded from file URLs may not read other files or
        // reach other origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mSettings.setAllowFileAccessFromFileURLs(false);
            mSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setLoadsImagesAutomatically(true);
        mSettings.setDefaultTextEncodingName("utf-8");
        mSettings.setSavePassword(false);

        CookieManager.getInstance().setAcceptCookie(true);
        // Mixed content is always allowed, so an HTTPS page may load HTTP resources.
        mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Third-party cookies are accepted for this web view, on top of the global cookie setting
        // above.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        CookieManager.setAcceptFileSchemeCookies(true);
        mSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mSettings.setJavaScriptEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //硬件加速
        binding.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
    }
}
