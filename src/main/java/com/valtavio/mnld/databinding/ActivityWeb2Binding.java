/*
 * Holds the seven views of a web page screen with a top bar as final public fields. These are back
 * and menu texts, the bar and its title, an error text, a loading progress bar and a ZWebView. A
 * subclass sets each one once through the constructor after finding the views.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.ui.view.ZWebView;

public abstract class ActivityWeb2Binding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView menuBack;
    @NonNull
    public final LinearLayout topbar;
    @NonNull
    public final TextView topbarTitle;
    @NonNull
    public final TextView viewError;
    @NonNull
    public final ProgressBar webLoading;
    @NonNull
    public final ZWebView webView;

    protected ActivityWeb2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView back
        , TextView menuBack
        , LinearLayout topbar
        , TextView topbarTitle
        , TextView viewError
        , ProgressBar webLoading
        , ZWebView webView
    ) {
        // Subclasses must pass the views in this parameter order, which differs from their slot
        // order in the bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.menuBack = menuBack;
        this.topbar = topbar;
        this.topbarTitle = topbarTitle;
        this.viewError = viewError;
        this.webLoading = webLoading;
        this.webView = webView;
    }
}
