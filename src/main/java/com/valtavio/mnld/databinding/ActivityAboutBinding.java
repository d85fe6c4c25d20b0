/*
 * Abstract binding for the about layout, exposing its navigation bar and content container as
 * final views set once by the constructor.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zy.zms.common.view.ZNavBar;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final ZNavBar navbar;
    @NonNull
    public final FrameLayout aboutContainer;

    /**
     * _localFieldCount is the number of observed fields; the Impl passes 0.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ZNavBar navbar
        , FrameLayout aboutContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navbar = navbar;
        this.aboutContainer = aboutContainer;
    }
}
