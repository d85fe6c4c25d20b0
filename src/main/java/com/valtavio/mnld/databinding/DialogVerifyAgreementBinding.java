/*
 * Exposes no views; only the root and the binding component reach the base class through the
 * constructor.
 */
package com.valtavio.mnld.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVerifyAgreementBinding extends ViewDataBinding {

    protected DialogVerifyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
