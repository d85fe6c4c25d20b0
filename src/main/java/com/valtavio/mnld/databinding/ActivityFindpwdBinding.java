/*
 * Holds the password-reset screen's views, which are two buttons and three text fields, plus a
 * bindable ForgotPasswordActivity that handles the clicks. The constructor stores each view once
 * in a final field. The activity arrives later through the abstract setActivity, which a subclass
 * implements so that it also flags a rebind.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.ui.ForgotPasswordActivity;

public abstract class ActivityFindpwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnReset;
    @NonNull
    public final Button getSmscode;
    @NonNull
    public final EditText smsCode;
    @NonNull
    public final EditText userName;
    @NonNull
    public final EditText userPwd;
    /**
     * The click callbacks read this field at click time. It stays null until setActivity runs, and
     * clicks are ignored while it is null.
     */
    @Bindable
    protected ForgotPasswordActivity mActivity;

    protected ActivityFindpwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnReset
        , Button getSmscode
        , EditText smsCode
        , EditText userName
        , EditText userPwd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReset = btnReset;
        this.getSmscode = getSmscode;
        this.smsCode = smsCode;
        this.userName = userName;
        this.userPwd = userPwd;
    }

    /**
     * Implementations must store the activity in mActivity, since getActivity and the click
     * handling read only that field.
     */
    public abstract void setActivity(@Nullable ForgotPasswordActivity activity);

    @Nullable
    public ForgotPasswordActivity getActivity() {
        return mActivity;
    }
}
