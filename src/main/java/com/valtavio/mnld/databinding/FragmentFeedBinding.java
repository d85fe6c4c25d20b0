/*
 * Holds typed references to the text input, submit button and text view of one inflated layout.
 * The subclass hands them in once it has found the views.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFeedBinding extends ViewDataBinding {
    @NonNull
    public final EditText fbContent;
    @NonNull
    public final Button fbSubmit;
    @NonNull
    public final TextView inputNumber;

    /**
     * Views arrive in field order, not in the order of their binding slots.
     */
    protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText fbContent
        , Button fbSubmit
        , TextView inputNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fbContent = fbContent;
        this.fbSubmit = fbSubmit;
        this.inputNumber = inputNumber;
    }
}
