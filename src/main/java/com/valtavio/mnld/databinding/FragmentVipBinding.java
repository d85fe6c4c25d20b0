/*
 * Holds typed references to the three views of the vip screen: the vipBanner, the vipRecyclerview
 * list and the vipSwipelayout refresh container, all passed in once by a subclass.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.youth.banner.Banner;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVipBinding extends ViewDataBinding {
    @NonNull
    public final Banner vipBanner;
    @NonNull
    public final XRecyclerView vipRecyclerview;
    @NonNull
    public final SwipeRefreshLayout vipSwipelayout;

    protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner vipBanner
        , XRecyclerView vipRecyclerview
        , SwipeRefreshLayout vipSwipelayout
    ) {
        // The base class is set up first; each final view field is then assigned exactly once from
        // the arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.vipBanner = vipBanner;
        this.vipRecyclerview = vipRecyclerview;
        this.vipSwipelayout = vipSwipelayout;
    }
}
