/*
 * Holds typed references to the swipe layout and the recycler view of one inflated layout, both
 * named with a record prefix. The subclass finds and passes them.
 */
package com.valtavio.mnld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zy.zms.common.xrecyclerview.XRecyclerView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
    @NonNull
    public final XRecyclerView recordRecyclerview;
    @NonNull
    public final SwipeRefreshLayout recordSwipelayout;

    /**
     * Views come in field order and are stored unchanged in the final fields.
     */
    protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XRecyclerView recordRecyclerview
        , SwipeRefreshLayout recordSwipelayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordRecyclerview = recordRecyclerview;
        this.recordSwipelayout = recordSwipelayout;
    }
}
