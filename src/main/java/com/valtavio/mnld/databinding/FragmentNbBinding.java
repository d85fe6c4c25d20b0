/*
 * Holds typed references to a swipe layout and a recycler view whose fields start with bigcoupon,
 * plus an error text view, all from one inflated layout. The subclass finds them and passes them
 * in.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zy.zms.common.xrecyclerview.XRecyclerView;

public abstract class FragmentNbBinding extends ViewDataBinding {
    @NonNull
    public final XRecyclerView bigcouponRecyclerview;
    @NonNull
    public final SwipeRefreshLayout bigcouponSwipelayout;
    @NonNull
    public final TextView viewError;

    /**
     * Views come in field order and are stored unchanged; the int is passed on as the
     * observed-field count.
     */
    protected FragmentNbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XRecyclerView bigcouponRecyclerview
        , SwipeRefreshLayout bigcouponSwipelayout
        , TextView viewError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigcouponRecyclerview = bigcouponRecyclerview;
        this.bigcouponSwipelayout = bigcouponSwipelayout;
        this.viewError = viewError;
    }
}
