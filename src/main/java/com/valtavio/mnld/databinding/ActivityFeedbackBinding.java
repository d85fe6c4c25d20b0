/*
 * Exposes typed references to the feedback screen's views: a text entry, a submit button, a text
 * view and a ZNavBar navigation bar. A subclass resolves each view from the inflated layout and
 * hands it to the constructor, which stores it once in a final field.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zy.zms.common.view.ZNavBar;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText fbContent;
    @NonNull
    public final Button fbSubmit;
    @NonNull
    public final TextView inputNumber;
    @NonNull
    public final ZNavBar navbar;

    /**
     * Views arrive in the order of the fields, not the order of their slots in the bindings array,
     * so any caller must match this parameter order exactly.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText fbContent
        , Button fbSubmit
        , TextView inputNumber
        , ZNavBar navbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fbContent = fbContent;
        this.fbSubmit = fbSubmit;
        this.inputNumber = inputNumber;
        this.navbar = navbar;
    }
}
