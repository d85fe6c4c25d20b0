/*
 * Binds VipFragment's banner, list and pull-to-refresh layout from the vip_ ids and releases them
 * in unbind.
 */
package com.valtavio.mnld.ui.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavio.mnld.R;
import com.youth.banner.Banner;
import com.zy.zms.common.xrecyclerview.XRecyclerView;

public class VipFragment_ViewBinding implements Unbinder {
  private VipFragment target;

  public VipFragment_ViewBinding(VipFragment target, View source) {
    this.target = target;

    // Each view is cast to the exact class given. The layout must therefore hold a Banner, an
    // XRecyclerView and a SwipeRefreshLayout at these ids, or binding throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.vip_banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vip_recyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vip_swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VipFragment target = this.target;
    // Clearing the reference before nulling the fields makes the binding one-shot: a repeated
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
