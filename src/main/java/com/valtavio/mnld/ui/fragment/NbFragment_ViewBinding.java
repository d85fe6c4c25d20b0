/*
 * Binds NbFragment's list, its pull-to-refresh wrapper and an error view, and nulls all three on
 * unbind. A second unbind throws, because the target reference is cleared first.
 */
package com.valtavio.mnld.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavio.mnld.R;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

public class NbFragment_ViewBinding implements Unbinder {
  private NbFragment target;

  public NbFragment_ViewBinding(NbFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bigcoupon_recyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bigcoupon_swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The error view is fetched as a plain View with no cast, so any view type under view_error
    // fits. It still throws if the id is absent.
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
  }

  @Override
  public void unbind() {
    NbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.errorView = null;
  }
}
