/*
 * Holds a ZNavBar and a platform WebView as final public fields. The constructor sets each once
 * from views a subclass has already found.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zy.zms.common.view.ZNavBar;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final ZNavBar navbar;
    @NonNull
    public final WebView webView;

    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ZNavBar navbar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navbar = navbar;
        this.webView = webView;
    }
}
