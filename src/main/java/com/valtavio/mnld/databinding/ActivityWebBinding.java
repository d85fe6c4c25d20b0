/*
 * Holds the six views of a web page screen built around a Toolbar as final public fields. These
 * are a back text, the toolbar and its title, an error text, a progress bar and a platform
 * WebView. The constructor stores each one so callers reach the views directly.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView viewError;
    @NonNull
    public final ProgressBar webLoading;
    @NonNull
    public final WebView webView;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView back
        , Toolbar toolbar
        , TextView toolbarTitle
        , TextView viewError
        , ProgressBar webLoading
        , WebView webView
    ) {
        // Passes the binding component, root view and observed-field count up unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewError = viewError;
        this.webLoading = webLoading;
        this.webView = webView;
    }
}
