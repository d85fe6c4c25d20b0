/*
 * Holds the two NumberPicker views minutePicker and secondPicker as final public fields. Each is
 * set once by the constructor from views found by a subclass.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomTimepickerDialogAntBinding extends ViewDataBinding {
    @NonNull
    public final NumberPicker minutePicker;
    @NonNull
    public final NumberPicker secondPicker;

    protected CustomTimepickerDialogAntBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NumberPicker minutePicker
        , NumberPicker secondPicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
    }
}
