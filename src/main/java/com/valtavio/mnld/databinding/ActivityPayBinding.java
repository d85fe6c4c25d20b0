/*
 * Declares typed references to fifteen views of R.layout.activity_pay and one bindable variable
 * holding the OrderPlayActivity that receives clicks. The views include two RelativeLayout rows,
 * each with an icon and a CheckBox, a pay button, and a FrameLayout with a loading indicator. The
 * generated subclass finds the views and stores the activity through setActivity, and getActivity
 * reads it back. Static inflate and bind overloads create the binding for this layout, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.valtavio.mnld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.R;
import com.valtavio.mnld.ui.OrderPlayActivity;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ActivityPayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView alipayIcon;
    @NonNull
    public final RelativeLayout alipayLayout;
    @NonNull
    public final ImageView ivXy;
    @NonNull
    public final LinearLayout layoutXy;
    @NonNull
    public final AVLoadingIndicatorView payAviView;
    @NonNull
    public final Button payBtn;
    @NonNull
    public final TextView payDesc;
    @NonNull
    public final TextView payIcon;
    @NonNull
    public final FrameLayout payLoading;
    @NonNull
    public final TextView payPrice;
    @NonNull
    public final CheckBox payRadioAlipay;
    @NonNull
    public final CheckBox payRadioWeixin;
    @NonNull
    public final AppCompatTextView tvXy;
    @NonNull
    public final ImageView weixinpayIcon;
    @NonNull
    public final RelativeLayout weixinpayLayout;
    @Bindable
    protected OrderPlayActivity mActivity;
    /**
     * Views are passed in alphabetical order of field name and stored as given. The activity is
     * not a constructor argument and stays null until setActivity is called.
     */
    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView alipayIcon
        , RelativeLayout alipayLayout
        , ImageView ivXy
        , LinearLayout layoutXy
        , AVLoadingIndicatorView payAviView
        , Button payBtn
        , TextView payDesc
        , TextView payIcon
        , FrameLayout payLoading
        , TextView payPrice
        , CheckBox payRadioAlipay
        , CheckBox payRadioWeixin
        , AppCompatTextView tvXy
        , ImageView weixinpayIcon
        , RelativeLayout weixinpayLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alipayIcon = alipayIcon;
        this.alipayLayout = alipayLayout;
        this.ivXy = ivXy;
        this.layoutXy = layoutXy;
        this.payAviView = payAviView;
        this.payBtn = payBtn;
        this.payDesc = payDesc;
        this.payIcon = payIcon;
        this.payLoading = payLoading;
        this.payPrice = payPrice;
        this.payRadioAlipay = payRadioAlipay;
        this.payRadioWeixin = payRadioWeixin;
        this.tvXy = tvXy;
        this.weixinpayIcon = weixinpayIcon;
        this.weixinpayLayout = weixinpayLayout;
    }
    /**
     * In ActivityPayBindingImpl this stores the activity, notifies BR.activity observers and
     * requests a rebind. Passing null makes later clicks do nothing.
     */
    public abstract void setActivity(@Nullable OrderPlayActivity activity);
    @Nullable
    public OrderPlayActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and ends in inflateInternal for R.layout.activity_pay.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}.
     */
    @NonNull
    @Deprecated
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}.
     */
    @NonNull
    @Deprecated
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the returned root stays detached until the caller adds it
        // somewhere.
        return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, bindingComponent);
    }
    public static ActivityPayBinding bind(@NonNull  View view) {
        // The view must be the root of an activity_pay layout for the cast in the two-argument
        // form to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @deprecated Use {@link DataBindingUtil#bind(View, DataBindingComponent)}.
     */
    @Deprecated
    public static ActivityPayBinding bind(@NonNull View view, @Nullable  Object bindingComponent) {
        return (ActivityPayBinding)bind(bindingComponent, view, R.layout.activity_pay);
    }
}
