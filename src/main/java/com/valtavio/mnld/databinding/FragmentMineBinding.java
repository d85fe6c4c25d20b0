/*
 * Holds typed references to fifteen views of one inflated layout: an image view, a linear layout,
 * four text views and nine relative layouts, eight of them in fields that start with mine. The
 * subclass finds every view in one scan and passes them to the constructor in field order. That
 * order is alphabetical by field name, not by slot.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final TextView loginStatus;
    @NonNull
    public final RelativeLayout mineFx;
    @NonNull
    public final RelativeLayout mineGywm;
    @NonNull
    public final RelativeLayout mineLlkf;
    @NonNull
    public final RelativeLayout mineLsjl;
    @NonNull
    public final RelativeLayout mineSetting;
    @NonNull
    public final RelativeLayout mineSyjc;
    @NonNull
    public final RelativeLayout mineYjfk;
    @NonNull
    public final RelativeLayout mineYszc;
    @NonNull
    public final RelativeLayout openVipBanner;
    @NonNull
    public final TextView useCount;
    @NonNull
    public final ImageView userIcon;
    @NonNull
    public final TextView vipInfo;
    @NonNull
    public final TextView vipStatus;

    /**
     * Every argument is stored unchanged. Many of the fifteen views share a type, so swapping two
     * arguments of the same type still compiles but binds the wrong view; keep the order matched
     * to the field list.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout loginLayout
        , TextView loginStatus
        , RelativeLayout mineFx
        , RelativeLayout mineGywm
        , RelativeLayout mineLlkf
        , RelativeLayout mineLsjl
        , RelativeLayout mineSetting
        , RelativeLayout mineSyjc
        , RelativeLayout mineYjfk
        , RelativeLayout mineYszc
        , RelativeLayout openVipBanner
        , TextView useCount
        , ImageView userIcon
        , TextView vipInfo
        , TextView vipStatus
    ) {
        // The int is the observed-field count, forwarded to the superclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginLayout = loginLayout;
        this.loginStatus = loginStatus;
        this.mineFx = mineFx;
        this.mineGywm = mineGywm;
        this.mineLlkf = mineLlkf;
        this.mineLsjl = mineLsjl;
        this.mineSetting = mineSetting;
        this.mineSyjc = mineSyjc;
        this.mineYjfk = mineYjfk;
        this.mineYszc = mineYszc;
        this.openVipBanner = openVipBanner;
        this.useCount = useCount;
        this.userIcon = userIcon;
        this.vipInfo = vipInfo;
        this.vipStatus = vipStatus;
    }
}
