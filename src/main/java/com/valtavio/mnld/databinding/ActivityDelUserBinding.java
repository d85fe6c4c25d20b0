/*
 * Abstract binding for the DelUser layout, exposing its button and navigation bar as final views
 * set once by the constructor, which the Impl calls with 0 observed fields.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zy.zms.common.view.ZNavBar;

public abstract class ActivityDelUserBinding extends ViewDataBinding {
    @NonNull
    public final Button delUserBtn;
    @NonNull
    public final ZNavBar navbar;

    protected ActivityDelUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button delUserBtn
        , ZNavBar navbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delUserBtn = delUserBtn;
        this.navbar = navbar;
    }
}
