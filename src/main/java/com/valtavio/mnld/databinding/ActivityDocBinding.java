/*
 * Abstract binding for the Doc layout, exposing a navigation bar and a TextView as final views the
 * constructor sets once.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zy.zms.common.view.ZNavBar;

public abstract class ActivityDocBinding extends ViewDataBinding {
    @NonNull
    public final ZNavBar navbar;
    @NonNull
    public final TextView textView;

    /**
     * Arguments arrive in field order: the bar, then the text.
     */
    protected ActivityDocBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ZNavBar navbar
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navbar = navbar;
        this.textView = textView;
    }
}
