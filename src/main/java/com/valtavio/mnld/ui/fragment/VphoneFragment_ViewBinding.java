/*
 * Binds fourteen views of VphoneFragment: the time, name, phone and city inputs, the two contact
 * buttons and the save button, a vibration switch, three RelativeLayout rows, and the TextViews
 * audioNameTv, ringNameTv and themeNameTv. Views come from the root passed to the constructor and
 * are cast to the declared field types. unbind releases the target first, so a second call throws,
 * then nulls every field.
 */
package com.valtavio.mnld.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavio.mnld.R;

public class VphoneFragment_ViewBinding implements Unbinder {
  private VphoneFragment target;

  public VphoneFragment_ViewBinding(VphoneFragment target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.vp_time, "field 'time'", EditText.class);
    target.contactChoiceBtn = Utils.findRequiredViewAsType(source, R.id.vp_contact_choice, "field 'contactChoiceBtn'", Button.class);
    target.contactRandomBtn = Utils.findRequiredViewAsType(source, R.id.vp_contact_random, "field 'contactRandomBtn'", Button.class);
    // VsmsFragment's binding reuses the ids user_name and user_phone, and RegisterFragment's
    // reuses user_name. Each lookup searches only this fragment's source view, so the shared ids
    // do not clash.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    // Typed as the framework Switch, so the view at vp_vibrator_sw must be an
    // android.widget.Switch or a subclass of it, or the cast check throws.
    target.vibratorSwitch = Utils.findRequiredViewAsType(source, R.id.vp_vibrator_sw, "field 'vibratorSwitch'", Switch.class);
    target.userCity = Utils.findRequiredViewAsType(source, R.id.user_city, "field 'userCity'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.vp_save_btn, "field 'saveBtn'", Button.class);
    // These three rows are bound as RelativeLayout. Changing their element in the layout to
    // another container type makes binding throw IllegalStateException.
    target.vp_ldzt = Utils.findRequiredViewAsType(source, R.id.vp_ldzt, "field 'vp_ldzt'", RelativeLayout.class);
    target.vp_thyy = Utils.findRequiredViewAsType(source, R.id.vp_thyy, "field 'vp_thyy'", RelativeLayout.class);
    target.vp_ldls = Utils.findRequiredViewAsType(source, R.id.vp_ldls, "field 'vp_ldls'", RelativeLayout.class);
    target.audioNameTv = Utils.findRequiredViewAsType(source, R.id.vp_audio_name, "field 'audioNameTv'", TextView.class);
    target.ringNameTv = Utils.findRequiredViewAsType(source, R.id.vp_ring_name, "field 'ringNameTv'", TextView.class);
    target.themeNameTv = Utils.findRequiredViewAsType(source, R.id.vp_theme_name, "field 'themeNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Same one-shot guard as the other bindings: the reference is cleared before the fields, so a
    // second unbind throws.
    VphoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.contactChoiceBtn = null;
    target.contactRandomBtn = null;
    target.userName = null;
    target.userPhone = null;
    target.vibratorSwitch = null;
    target.userCity = null;
    target.saveBtn = null;
    target.vp_ldzt = null;
    target.vp_thyy = null;
    target.vp_ldls = null;
    target.audioNameTv = null;
    target.ringNameTv = null;
    target.themeNameTv = null;
  }
}
