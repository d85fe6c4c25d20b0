/*
 * Binds SettingFragment's two rows as RelativeLayouts, ab_userdel to delUser and ab_logout to
 * logout, and nulls both on unbind. A second unbind throws IllegalStateException, because the
 * target reference is cleared first.
 */
package com.valtavio.mnld.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavio.mnld.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.delUser = Utils.findRequiredViewAsType(source, R.id.ab_userdel, "field 'delUser'", RelativeLayout.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.ab_logout, "field 'logout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delUser = null;
    target.logout = null;
  }
}
