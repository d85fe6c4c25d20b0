/*
 * Holds typed references to an error text view, a progress bar and a WebView from one inflated
 * layout. The subclass constructor fills them in.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFindBinding extends ViewDataBinding {
    @NonNull
    public final TextView viewError;
    @NonNull
    public final ProgressBar webLoading;
    @NonNull
    public final WebView webView;

    /**
     * Takes views in field order. The subclass reads them out of its slot array in a different
     * order.
     */
    protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView viewError
        , ProgressBar webLoading
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewError = viewError;
        this.webLoading = webLoading;
        this.webView = webView;
    }
}
