/*
 * Holds typed references to a button, a text view and two text inputs of one inflated layout. The
 * subclass finds the views and hands them to the constructor.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView forgetPwd;
    @NonNull
    public final EditText loginPhone;
    @NonNull
    public final EditText loginPwd;

    /**
     * Parameter order matches the fields, while the subclass maps each view from a different slot.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnLogin
        , TextView forgetPwd
        , EditText loginPhone
        , EditText loginPwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.forgetPwd = forgetPwd;
        this.loginPhone = loginPhone;
        this.loginPwd = loginPwd;
    }
}
