/*
 * Abstract binding for the Changepwd layout, exposing three EditTexts, the reset button and the
 * navigation bar as final public views.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zy.zms.common.view.ZNavBar;

public abstract class ActivityChangepwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnReset;
    @NonNull
    public final ZNavBar navbar;
    @NonNull
    public final EditText userOldPwd;
    @NonNull
    public final EditText userPwd;
    @NonNull
    public final EditText userPwd2;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track, and the Impl
     * passes 0; views arrive in field-name order.
     */
    protected ActivityChangepwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnReset
        , ZNavBar navbar
        , EditText userOldPwd
        , EditText userPwd
        , EditText userPwd2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReset = btnReset;
        this.navbar = navbar;
        this.userOldPwd = userOldPwd;
        this.userPwd = userPwd;
        this.userPwd2 = userPwd2;
    }
}
