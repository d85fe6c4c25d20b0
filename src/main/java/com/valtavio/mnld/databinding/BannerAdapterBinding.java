/*
 * Holds the image and title views of one banner item as final public fields. A subclass passes
 * them in once after locating them in the inflated layout.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BannerAdapterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final TextView bannerTitle;

    protected BannerAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerImage
        , TextView bannerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerTitle = bannerTitle;
    }
}
