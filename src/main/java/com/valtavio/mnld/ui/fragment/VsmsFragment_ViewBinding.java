/*
 * Binds twelve views of VsmsFragment's form: time, name, phone and content inputs, the two contact
 * buttons and the save button, vibration and ring switches, and a RadioGroup with two
 * RadioButtons. Lookups use the source view given to the constructor. unbind clears the target
 * before nulling the fields, so it can run only once.
 */
package com.valtavio.mnld.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavio.mnld.R;

public class VsmsFragment_ViewBinding implements Unbinder {
  private VsmsFragment target;

  public VsmsFragment_ViewBinding(VsmsFragment target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.sms_time, "field 'time'", EditText.class);
    target.contactChoiceBtn = Utils.findRequiredViewAsType(source, R.id.sms_contact_choice, "field 'contactChoiceBtn'", Button.class);
    target.contactRandomBtn = Utils.findRequiredViewAsType(source, R.id.sms_contact_random, "field 'contactRandomBtn'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    target.smsContent = Utils.findRequiredViewAsType(source, R.id.sms_content, "field 'smsContent'", EditText.class);
    target.vibratorSwitch = Utils.findRequiredViewAsType(source, R.id.sms_vibrator_sw, "field 'vibratorSwitch'", Switch.class);
    target.ringSwitch = Utils.findRequiredViewAsType(source, R.id.sms_ring_sw, "field 'ringSwitch'", Switch.class);
    // The group is bound as typeRadioBtn, while its buttons sms_send and sms_recv are bound
    // separately below, so the fragment can read either the group or each button.
    target.typeRadioBtn = Utils.findRequiredViewAsType(source, R.id.sms_type, "field 'typeRadioBtn'", RadioGroup.class);
    // Unlike the other ids here, the save button uses the bare id save rather than an sms_ prefix,
    // and it must exist under that name in this fragment's layout.
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveBtn'", Button.class);
    target.sendRadioBtn = Utils.findRequiredViewAsType(source, R.id.sms_send, "field 'sendRadioBtn'", RadioButton.class);
    target.recvRadioBtn = Utils.findRequiredViewAsType(source, R.id.sms_recv, "field 'recvRadioBtn'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // Taking the target into a local and nulling the field first means a repeated unbind throws
    // IllegalStateException rather than clearing twice.
    VsmsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.contactChoiceBtn = null;
    target.contactRandomBtn = null;
    target.userName = null;
    target.userPhone = null;
    target.smsContent = null;
    target.vibratorSwitch = null;
    target.ringSwitch = null;
    target.typeRadioBtn = null;
    target.saveBtn = null;
    target.sendRadioBtn = null;
    target.recvRadioBtn = null;
  }
}
