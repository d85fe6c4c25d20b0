/*
 * Holds the login screen's views: a FrameLayout container, a ZNavBar and two TextView tabs. A
 * subclass finds them in the inflated layout and passes them to the constructor, which stores each
 * once in a final field for callers to switch tabs and swap content.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.zy.zms.common.view.ZNavBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout loginContainer;
    @NonNull
    public final ZNavBar navbar;
    @NonNull
    public final TextView tabLogin;
    @NonNull
    public final TextView tabRegister;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout loginContainer
        , ZNavBar navbar
        , TextView tabLogin
        , TextView tabRegister
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginContainer = loginContainer;
        this.navbar = navbar;
        this.tabLogin = tabLogin;
        this.tabRegister = tabRegister;
    }
}
