/*
 * Abstract binding for the CallTheme layout: a navigation bar, a swipe-refresh container and an
 * XRecyclerView list, all final and set once by the constructor from the views its Impl finds.
 */
package com.valtavio.mnld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zy.zms.common.view.ZNavBar;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

public abstract class ActivityCallThemeBinding extends ViewDataBinding {
    @NonNull
    public final ZNavBar navbar;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    /**
     * Parameter order is by field name, not by slot number; the Impl maps slots onto it.
     */
    protected ActivityCallThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ZNavBar navbar
        , XRecyclerView recyclerView
        , SwipeRefreshLayout swipeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navbar = navbar;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
    }
}
