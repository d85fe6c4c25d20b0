/*
 * Holds typed references to the swipe layout, recycler view and error text view of one inflated
 * layout, so callers reach them as fields. The subclass finds the views and passes them to the
 * constructor.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zy.zms.common.xrecyclerview.XRecyclerView;

public abstract class FragmentBigcouponBinding extends ViewDataBinding {
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final TextView viewError;

    /**
     * The int is the number of observed fields and goes to the superclass unchanged.
     */
    protected FragmentBigcouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XRecyclerView recyclerView
        , SwipeRefreshLayout swipeLayout
        , TextView viewError
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.viewError = viewError;
    }
}
