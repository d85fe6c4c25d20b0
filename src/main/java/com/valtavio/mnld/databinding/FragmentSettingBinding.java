/*
 * Holds typed references to the two tappable rows of the settings screen, abLogout and abUserdel,
 * which a subclass finds and passes to the constructor once.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout abLogout;
    @NonNull
    public final RelativeLayout abUserdel;

    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout abLogout
        , RelativeLayout abUserdel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abLogout = abLogout;
        this.abUserdel = abUserdel;
    }
}
