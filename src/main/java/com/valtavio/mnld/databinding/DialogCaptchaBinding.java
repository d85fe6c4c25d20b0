/*
 * Holds a captcha dialog's three views as final public fields: the EditText for input, the OK
 * Button and the TextView captchaText. Each is set once in the constructor.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCaptchaBinding extends ViewDataBinding {
    @NonNull
    public final EditText captchaInput;
    @NonNull
    public final Button captchaOk;
    @NonNull
    public final TextView captchaText;

    protected DialogCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText captchaInput
        , Button captchaOk
        , TextView captchaText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captchaInput = captchaInput;
        this.captchaOk = captchaOk;
        this.captchaText = captchaText;
    }
}
