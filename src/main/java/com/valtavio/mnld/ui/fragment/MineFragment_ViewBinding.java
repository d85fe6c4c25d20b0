/*
 * Binds fifteen views of MineFragment's layout to the fragment's fields and releases them again.
 * The constructor looks up each id in the given root view and writes the cast result straight into
 * the target's package-visible fields, so the fragment can use these fields only after the
 * constructor returns. The fields are nine RelativeLayout rows, one LinearLayout, four TextViews
 * and one ImageView. unbind reverses this: it drops its own reference first, then nulls every
 * field it set, so the fragment no longer holds these views.
 */
package com.valtavio.mnld.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavio.mnld.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here marks the binding as already released.
   */
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view is not of the requested class. A layout change that drops one of these
    // ids therefore fails here, at bind time, not later as a null field.
    target.mine_syjc = Utils.findRequiredViewAsType(source, R.id.mine_syjc, "field 'mine_syjc'", RelativeLayout.class);
    target.mine_yjfk = Utils.findRequiredViewAsType(source, R.id.mine_yjfk, "field 'mine_yjfk'", RelativeLayout.class);
    target.mine_gywm = Utils.findRequiredViewAsType(source, R.id.mine_gywm, "field 'mine_gywm'", RelativeLayout.class);
    target.mine_llkf = Utils.findRequiredViewAsType(source, R.id.mine_llkf, "field 'mine_llkf'", RelativeLayout.class);
    target.mine_yszc = Utils.findRequiredViewAsType(source, R.id.mine_yszc, "field 'mine_yszc'", RelativeLayout.class);
    target.mine_fx = Utils.findRequiredViewAsType(source, R.id.mine_fx, "field 'mine_fx'", RelativeLayout.class);
    target.mine_setting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'mine_setting'", RelativeLayout.class);
    target.open_vip_banner = Utils.findRequiredViewAsType(source, R.id.open_vip_banner, "field 'open_vip_banner'", RelativeLayout.class);
    target.mine_lsjl = Utils.findRequiredViewAsType(source, R.id.mine_lsjl, "field 'mine_lsjl'", RelativeLayout.class);
    target.login_layout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'login_layout'", LinearLayout.class);
    target.use_count = Utils.findRequiredViewAsType(source, R.id.use_count, "field 'use_count'", TextView.class);
    target.login_status = Utils.findRequiredViewAsType(source, R.id.login_status, "field 'login_status'", TextView.class);
    target.vip_info = Utils.findRequiredViewAsType(source, R.id.vip_info, "field 'vip_info'", TextView.class);
    target.vip_status = Utils.findRequiredViewAsType(source, R.id.vip_status, "field 'vip_status'", TextView.class);
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the clearing below, so a second
    // unbind call throws instead of running again.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_syjc = null;
    target.mine_yjfk = null;
    target.mine_gywm = null;
    target.mine_llkf = null;
    target.mine_yszc = null;
    target.mine_fx = null;
    target.mine_setting = null;
    target.open_vip_banner = null;
    target.mine_lsjl = null;
    target.login_layout = null;
    target.use_count = null;
    target.login_status = null;
    target.vip_info = null;
    target.vip_status = null;
    target.user_icon = null;
  }
}
