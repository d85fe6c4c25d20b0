/*
 * Connects RegisterFragment's eight @BindView fields to their views: four text inputs, the
 * register button, two link texts and the code button. initData reads registerBtn and the other
 * clickable fields, so this constructor must have run by then or those fields are still null.
 * unbind clears its target reference first, so a second call throws, then nulls each field.
 */
package com.valtavio.mnld.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.valtavio.mnld.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // The id, field name and class on each line must match the @BindView annotation and field type
    // in RegisterFragment. A missing id, or a view of another class, throws IllegalStateException
    // naming the field.
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameText'", TextInputEditText.class);
    target.userPwdText = Utils.findRequiredViewAsType(source, R.id.user_pwd, "field 'userPwdText'", TextInputEditText.class);
    target.userPwd2Text = Utils.findRequiredViewAsType(source, R.id.user_pwd2, "field 'userPwd2Text'", TextInputEditText.class);
    target.userSmsCodeText = Utils.findRequiredViewAsType(source, R.id.user_smscode, "field 'userSmsCodeText'", TextInputEditText.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'registerBtn'", Button.class);
    target.userAgreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'userAgreement'", TextView.class);
    target.userPrivacy = Utils.findRequiredViewAsType(source, R.id.user_privacy, "field 'userPrivacy'", TextView.class);
    target.user_get_smscode = Utils.findRequiredViewAsType(source, R.id.user_get_smscode, "field 'user_get_smscode'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for the clearing below after the field itself is
    // nulled.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameText = null;
    target.userPwdText = null;
    target.userPwd2Text = null;
    target.userSmsCodeText = null;
    target.registerBtn = null;
    target.userAgreement = null;
    target.userPrivacy = null;
    target.user_get_smscode = null;
  }
}
