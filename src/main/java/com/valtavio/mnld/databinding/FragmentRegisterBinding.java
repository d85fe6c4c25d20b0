/*
 * Holds typed references to the eight views of the registration form: the userName, userSmscode,
 * userPwd and userPwd2 inputs, the userGetSmscode and btnRegister buttons, and the userAgreement
 * and userPrivacy texts. A concrete subclass finds the views and hands them to the constructor,
 * which stores each one in a final field so callers reach them without a lookup.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final TextView userAgreement;
    @NonNull
    public final Button userGetSmscode;
    @NonNull
    public final TextInputEditText userName;
    @NonNull
    public final TextView userPrivacy;
    @NonNull
    public final TextInputEditText userPwd;
    @NonNull
    public final TextInputEditText userPwd2;
    @NonNull
    public final TextInputEditText userSmscode;

    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnRegister
        , TextView userAgreement
        , Button userGetSmscode
        , TextInputEditText userName
        , TextView userPrivacy
        , TextInputEditText userPwd
        , TextInputEditText userPwd2
        , TextInputEditText userSmscode
    ) {
        // The base class gets the binding component, root and observed-field count before the view
        // fields are set; the fields are final, so this is their only assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.userAgreement = userAgreement;
        this.userGetSmscode = userGetSmscode;
        this.userName = userName;
        this.userPrivacy = userPrivacy;
        this.userPwd = userPwd;
        this.userPwd2 = userPwd2;
        this.userSmscode = userSmscode;
    }
}
