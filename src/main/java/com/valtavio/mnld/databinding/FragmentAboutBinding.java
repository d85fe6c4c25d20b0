/*
 * Holds the three TextViews userAgreement, userPrivacy and version as final public fields. A
 * subclass sets each once after finding it in the inflated layout, so callers can fill the views
 * directly.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView userAgreement;
    @NonNull
    public final TextView userPrivacy;
    @NonNull
    public final TextView version;

    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView userAgreement
        , TextView userPrivacy
        , TextView version
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userAgreement = userAgreement;
        this.userPrivacy = userPrivacy;
        this.version = version;
    }
}
