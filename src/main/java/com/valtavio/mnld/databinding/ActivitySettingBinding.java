/*
 * Holds the settings screen's views: a logout Button, a ZNavBar and two RelativeLayout rows for
 * changing the password and deleting the user. The constructor stores each reference once in a
 * final field, and callers attach behaviour to them.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zy.zms.common.view.ZNavBar;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final ZNavBar navbar;
    @NonNull
    public final RelativeLayout setChangepwd;
    @NonNull
    public final RelativeLayout setDeluser;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button logoutButton
        , ZNavBar navbar
        , RelativeLayout setChangepwd
        , RelativeLayout setDeluser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutButton = logoutButton;
        this.navbar = navbar;
        this.setChangepwd = setChangepwd;
        this.setDeluser = setDeluser;
    }
}
