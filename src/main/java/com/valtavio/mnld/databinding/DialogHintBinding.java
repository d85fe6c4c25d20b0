/*
 * Holds a hint dialog's message TextView and its cancel and OK Buttons as final public fields. The
 * constructor assigns each once from views a subclass has located.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHintBinding extends ViewDataBinding {
    @NonNull
    public final Button hintCancel;
    @NonNull
    public final TextView hintMessage;
    @NonNull
    public final Button hintOk;

    protected DialogHintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button hintCancel
        , TextView hintMessage
        , Button hintOk
    ) {
        // Hands the observed-field count to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.hintCancel = hintCancel;
        this.hintMessage = hintMessage;
        this.hintOk = hintOk;
    }
}
