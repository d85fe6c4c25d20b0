/*
 * Holds typed references to a swipe layout and a recycler view from one inflated layout. The
 * subclass casts them out of its slot array and passes them in.
 */
package com.valtavio.mnld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zy.zms.common.xrecyclerview.XRecyclerView;

public abstract class FragmentHelpdetailBinding extends ViewDataBinding {
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * Parameter order follows the fields, not the slots.
     */
    protected FragmentHelpdetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XRecyclerView recyclerView
        , SwipeRefreshLayout swipeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }
}
