/*
 * Holds the three views of a screen layout, a Banner, a RecyclerView and a SmartLayout, as final
 * public fields. A concrete subclass finds the views and passes them in once through the
 * constructor.
 */
package com.valtavio.mnld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tzh.mylibrary.view.SmartLayout;
import com.youth.banner.Banner;

public abstract class ActivityVipBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartLayout smartLayout;

    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner bannerView
        , RecyclerView recyclerView
        , SmartLayout smartLayout
    ) {
        // Hands the binding component, root view and observed-field count to the base class before
        // the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.smartLayout = smartLayout;
    }
}
