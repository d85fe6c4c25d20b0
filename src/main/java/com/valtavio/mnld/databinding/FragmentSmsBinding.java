/*
 * Holds typed references to the twelve views of the SMS form: the userName, userPhone, smsTime and
 * smsContent inputs, the smsType group with its smsRecv and smsSend choices, the smsVibratorSw and
 * smsRingSw switches, and the smsContactChoice, smsContactRandom and save buttons. A subclass
 * finds these views once and passes them to the constructor, which stores each one in a final
 * field.
 */
package com.valtavio.mnld.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSmsBinding extends ViewDataBinding {
    @NonNull
    public final Button save;
    @NonNull
    public final Button smsContactChoice;
    @NonNull
    public final Button smsContactRandom;
    @NonNull
    public final EditText smsContent;
    @NonNull
    public final RadioButton smsRecv;
    @NonNull
    public final Switch smsRingSw;
    @NonNull
    public final RadioButton smsSend;
    @NonNull
    public final EditText smsTime;
    @NonNull
    public final RadioGroup smsType;
    @NonNull
    public final Switch smsVibratorSw;
    @NonNull
    public final EditText userName;
    @NonNull
    public final EditText userPhone;

    protected FragmentSmsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button save
        , Button smsContactChoice
        , Button smsContactRandom
        , EditText smsContent
        , RadioButton smsRecv
        , Switch smsRingSw
        , RadioButton smsSend
        , EditText smsTime
        , RadioGroup smsType
        , Switch smsVibratorSw
        , EditText userName
        , EditText userPhone
    ) {
        // The base class gets the binding component, root and observed-field count first; each
        // final view field is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.save = save;
        this.smsContactChoice = smsContactChoice;
        this.smsContactRandom = smsContactRandom;
        this.smsContent = smsContent;
        this.smsRecv = smsRecv;
        this.smsRingSw = smsRingSw;
        this.smsSend = smsSend;
        this.smsTime = smsTime;
        this.smsType = smsType;
        this.smsVibratorSw = smsVibratorSw;
        this.userName = userName;
        this.userPhone = userPhone;
    }
}
