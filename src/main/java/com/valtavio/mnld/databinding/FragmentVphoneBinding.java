/*
 * Holds typed references to the views of the fragment_vphone layout and offers static entry points
 * that create a binding for it or attach one to an existing view. The inflate overloads and
 * bind(View) fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads hand R.layout.fragment_vphone to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which return a concrete subclass. The subclass constructor passes the
 * located views into the protected constructor here, so every public field is set once and stays
 * final for the binding's lifetime.
 */
package com.valtavio.mnld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.R;

public abstract class FragmentVphoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final EditText time;

  @NonNull
  public final EditText userCity;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPhone;

  @NonNull
  public final ImageView vpAudioArrow;

  @NonNull
  public final TextView vpAudioName;

  @NonNull
  public final TextView vpAudioTitle;

  @NonNull
  public final Button vpContactChoice;

  @NonNull
  public final Button vpContactRandom;

  @NonNull
  public final RelativeLayout vpLdls;

  @NonNull
  public final RelativeLayout vpLdzt;

  @NonNull
  public final ImageView vpRingArrow;

  @NonNull
  public final TextView vpRingName;

  @NonNull
  public final TextView vpRingTitle;

  @NonNull
  public final Button vpSaveBtn;

  @NonNull
  public final ImageView vpThemeArrow;

  @NonNull
  public final TextView vpThemeName;

  @NonNull
  public final TextView vpThemeTitle;

  @NonNull
  public final RelativeLayout vpThyy;

  @NonNull
  public final Switch vpVibratorSw;

  /**
   * Takes the views that the subclass has already located and stores each one in its final field.
   * The parameter order must match the order the subclass passes them in. Several neighbours share
   * a type, such as the four EditText parameters in a row, so a swap would still compile but point
   * fields at the wrong views.
   */
  protected FragmentVphoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, EditText time, EditText userCity, EditText userName,
      EditText userPhone, ImageView vpAudioArrow, TextView vpAudioName, TextView vpAudioTitle,
      Button vpContactChoice, Button vpContactRandom, RelativeLayout vpLdls, RelativeLayout vpLdzt,
      ImageView vpRingArrow, TextView vpRingName, TextView vpRingTitle, Button vpSaveBtn,
      ImageView vpThemeArrow, TextView vpThemeName, TextView vpThemeTitle, RelativeLayout vpThyy,
      Switch vpVibratorSw) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.time = time;
    this.userCity = userCity;
    this.userName = userName;
    this.userPhone = userPhone;
    this.vpAudioArrow = vpAudioArrow;
    this.vpAudioName = vpAudioName;
    this.vpAudioTitle = vpAudioTitle;
    this.vpContactChoice = vpContactChoice;
    this.vpContactRandom = vpContactRandom;
    this.vpLdls = vpLdls;
    this.vpLdzt = vpLdzt;
    this.vpRingArrow = vpRingArrow;
    this.vpRingName = vpRingName;
    this.vpRingTitle = vpRingTitle;
    this.vpSaveBtn = vpSaveBtn;
    this.vpThemeArrow = vpThemeArrow;
    this.vpThemeName = vpThemeName;
    this.vpThemeTitle = vpThemeTitle;
    this.vpThyy = vpThyy;
    this.vpVibratorSw = vpVibratorSw;
  }

  @NonNull
  public static FragmentVphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. As with LayoutInflater.inflate, root only
    // provides layout params unless attachToRoot is true, in which case the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentVphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout identified by R.layout.fragment_vphone and returns its
    // binding; the explicit type argument fixes the returned type.
    return ViewDataBinding.<FragmentVphoneBinding>inflateInternal(inflater, R.layout.fragment_vphone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentVphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false inflates the view with no parent, so it is not attached anywhere.
    // Layout attributes on the layout's root element are not applied until the caller adds the
    // view to a parent.
    return ViewDataBinding.<FragmentVphoneBinding>inflateInternal(inflater, R.layout.fragment_vphone, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentVphoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentVphoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in must have been inflated from this layout for the cast to the vphone
    // binding type to hold.
    return (FragmentVphoneBinding)bind(bindingComponent, view, R.layout.fragment_vphone);
  }
}
