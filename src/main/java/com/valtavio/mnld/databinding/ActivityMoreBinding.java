/*
 * Declares typed references to twenty views of R.layout.activity_more: a ZNavBar, two ImageViews,
 * four TextViews, a LinearLayout and twelve RelativeLayouts. It also offers static factories that
 * create the binding. The subclass finds the views and passes them to the protected constructor in
 * its fixed parameter order. The inflate overloads end in inflateInternal with this layout id, and
 * the bind overloads end in ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when
 * no component is given. The binding declares no data variables.
 */
package com.valtavio.mnld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.R;
import com.zy.zms.common.view.ZNavBar;

public abstract class ActivityMoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final TextView loginStatus;
    @NonNull
    public final RelativeLayout mine2;
    @NonNull
    public final RelativeLayout mine3;
    @NonNull
    public final RelativeLayout mineFx;
    @NonNull
    public final RelativeLayout mineGgmm;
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
    public final ZNavBar navbar;
    /**
     * ZNavBar comes from the com.zy.zms.common.view package rather than the platform widget set.
     */
    @NonNull
    public final RelativeLayout openVipBanner;
    @NonNull
    public final TextView useCount;
    @NonNull
    public final ImageView userIcon;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final TextView vipInfo;
    @NonNull
    public final TextView vipStatus;
    /**
     * The twenty view parameters are in alphabetical order of field name and are stored one to
     * one. A subclass must pass them in exactly this order, because many share the RelativeLayout
     * type and a swap would still compile.
     */
    protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout loginLayout
        , TextView loginStatus
        , RelativeLayout mine2
        , RelativeLayout mine3
        , RelativeLayout mineFx
        , RelativeLayout mineGgmm
        , RelativeLayout mineGywm
        , RelativeLayout mineLlkf
        , RelativeLayout mineLsjl
        , RelativeLayout mineSetting
        , RelativeLayout mineSyjc
        , RelativeLayout mineYjfk
        , RelativeLayout mineYszc
        , ZNavBar navbar
        , RelativeLayout openVipBanner
        , TextView useCount
        , ImageView userIcon
        , ImageView vipIcon
        , TextView vipInfo
        , TextView vipStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginLayout = loginLayout;
        this.loginStatus = loginStatus;
        this.mine2 = mine2;
        this.mine3 = mine3;
        this.mineFx = mineFx;
        this.mineGgmm = mineGgmm;
        this.mineGywm = mineGywm;
        this.mineLlkf = mineLlkf;
        this.mineLsjl = mineLsjl;
        this.mineSetting = mineSetting;
        this.mineSyjc = mineSyjc;
        this.mineYjfk = mineYjfk;
        this.mineYszc = mineYszc;
        this.navbar = navbar;
        this.openVipBanner = openVipBanner;
        this.useCount = useCount;
        this.userIcon = userIcon;
        this.vipIcon = vipIcon;
        this.vipInfo = vipInfo;
        this.vipStatus = vipStatus;
    }
    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, which ends in
        // inflateInternal for R.layout.activity_more.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
     */
    @NonNull
    @Deprecated
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}.
     */
    @NonNull
    @Deprecated
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root to a hierarchy itself, for example with setContentView.
        return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, null, false, bindingComponent);
    }
    public static ActivityMoreBinding bind(@NonNull  View view) {
        // Uses the default component. The view passed in must be the root of an activity_more
        // layout for the cast in the two-argument form to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
     */
    @Deprecated
    public static ActivityMoreBinding bind(@NonNull View view, @Nullable  Object bindingComponent) {
        // The base bind resolves the binding for this layout id, and the result is cast to the
        // abstract type that the generated subclass extends.
        return (ActivityMoreBinding)bind(bindingComponent, view, R.layout.activity_more);
    }
}
