/*
 * Holds the recorder screen's views: a Chronometer, a TextView labelled close and an ImageView
 * record button. The constructor stores each once in a final field so callers can start timing and
 * attach click handlers.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRecorderBinding extends ViewDataBinding {
    @NonNull
    public final Chronometer chronometer;
    @NonNull
    public final TextView close;
    @NonNull
    public final ImageView recordBtn;

    protected ActivityRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Chronometer chronometer
        , TextView close
        , ImageView recordBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chronometer = chronometer;
        this.close = close;
        this.recordBtn = recordBtn;
    }
}
