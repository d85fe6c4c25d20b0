/*
 * Holds the main screen's views: two ImageViews, a TabLayout, a ViewPager and two RelativeLayout
 * containers. The constructor stores each reference once in a final field. No bindable variable is
 * declared, so this type only provides typed access to those views for callers to wire up.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMain4Binding extends ViewDataBinding {
    @NonNull
    public final ImageView btnSet;
    @NonNull
    public final ImageView btnVip;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final RelativeLayout toolBar;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The six views must be passed in the order the fields are declared. _localFieldCount is
     * handed straight to ViewDataBinding.
     */
    protected ActivityMain4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnSet
        , ImageView btnVip
        , TabLayout tablayout
        , RelativeLayout toolBar
        , RelativeLayout topLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSet = btnSet;
        this.btnVip = btnVip;
        this.tablayout = tablayout;
        this.toolBar = toolBar;
        this.topLayout = topLayout;
        this.viewPager = viewPager;
    }
}
