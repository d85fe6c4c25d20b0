/*
 * Abstract binding for the ChoosePic layout: a CropCanvas, cancel and save buttons, and a TextView
 * named navbar, each final and set once.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.ui.view.CropCanvas;

public abstract class ActivityChoosePicBinding extends ViewDataBinding {
    @NonNull
    public final CropCanvas canvas;
    @NonNull
    public final Button cpCancelBtn;
    @NonNull
    public final Button cpSaveBtn;
    @NonNull
    public final TextView navbar;

    /**
     * This parameter order puts navbar last, while the Impl takes it from slot 1.
     */
    protected ActivityChoosePicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CropCanvas canvas
        , Button cpCancelBtn
        , Button cpSaveBtn
        , TextView navbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.canvas = canvas;
        this.cpCancelBtn = cpCancelBtn;
        this.cpSaveBtn = cpSaveBtn;
        this.navbar = navbar;
    }
}
