/*
 * Maps layout resource ids to binding objects for the data binding library. A static table turns
 * each R.layout id into a local number from 1 to 45. getDataBinder switches on that number, checks
 * that the root view's tag equals the expected "layout/<name>_0" string, and builds the matching
 * binding class. getLayoutId works the other way, from a tag string back to the R.layout id
 * through a separate hash map, and convertBrIdToString turns binding variable ids into names.
 * Unknown ids give null or 0 rather than an error, and collectDependencies returns three more
 * mappers.
 */
package com.valtavio.mnld;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.databinding.ActivityAboutBindingImpl;
import com.valtavio.mnld.databinding.ActivityCallThemeBindingImpl;
import com.valtavio.mnld.databinding.ActivityChangepwdBindingImpl;
import com.valtavio.mnld.databinding.ActivityChooseAudioBindingImpl;
import com.valtavio.mnld.databinding.ActivityChoosePicBindingImpl;
import com.valtavio.mnld.databinding.ActivityDelUserBindingImpl;
import com.valtavio.mnld.databinding.ActivityDocBindingImpl;
import com.valtavio.mnld.databinding.ActivityFeedbackBindingImpl;
import com.valtavio.mnld.databinding.ActivityFindpwdBindingImpl;
import com.valtavio.mnld.databinding.ActivityHelpBindingImpl;
import com.valtavio.mnld.databinding.ActivityHelpdetailBindingImpl;
import com.valtavio.mnld.databinding.ActivityLoginBindingImpl;
import com.valtavio.mnld.databinding.ActivityMain4BindingImpl;
import com.valtavio.mnld.databinding.ActivityMainBindingImpl;
import com.valtavio.mnld.databinding.ActivityMoreBindingImpl;
import com.valtavio.mnld.databinding.ActivityPayBindingImpl;
import com.valtavio.mnld.databinding.ActivityRecordBindingImpl;
import com.valtavio.mnld.databinding.ActivityRecorderBindingImpl;
import com.valtavio.mnld.databinding.ActivitySettingBindingImpl;
import com.valtavio.mnld.databinding.ActivitySplashBindingImpl;
import com.valtavio.mnld.databinding.ActivityVipBindingImpl;
import com.valtavio.mnld.databinding.ActivityWeb2BindingImpl;
import com.valtavio.mnld.databinding.ActivityWebBindingImpl;
import com.valtavio.mnld.databinding.ActivityWebViewBindingImpl;
import com.valtavio.mnld.databinding.BannerAdapterBindingImpl;
import com.valtavio.mnld.databinding.CustomTimepickerDialogAntBindingImpl;
import com.valtavio.mnld.databinding.DialogCaptchaBindingImpl;
import com.valtavio.mnld.databinding.DialogHintBindingImpl;
import com.valtavio.mnld.databinding.DialogVerifyAgreementBindingImpl;
import com.valtavio.mnld.databinding.FragmentAboutBindingImpl;
import com.valtavio.mnld.databinding.FragmentBigcouponBindingImpl;
import com.valtavio.mnld.databinding.FragmentFeedBindingImpl;
import com.valtavio.mnld.databinding.FragmentFindBindingImpl;
import com.valtavio.mnld.databinding.FragmentHelpBindingImpl;
import com.valtavio.mnld.databinding.FragmentHelpdetailBindingImpl;
import com.valtavio.mnld.databinding.FragmentHistoryBindingImpl;
import com.valtavio.mnld.databinding.FragmentLoginBindingImpl;
import com.valtavio.mnld.databinding.FragmentMineBindingImpl;
import com.valtavio.mnld.databinding.FragmentNbBindingImpl;
import com.valtavio.mnld.databinding.FragmentRegisterBindingImpl;
import com.valtavio.mnld.databinding.FragmentSettingBindingImpl;
import com.valtavio.mnld.databinding.FragmentSmsBindingImpl;
import com.valtavio.mnld.databinding.FragmentVipBindingImpl;
import com.valtavio.mnld.databinding.FragmentVphoneBindingImpl;
import com.valtavio.mnld.databinding.ItemVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Adding or removing a layout means editing all four, plus the capacity
 * figures of 45.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "not one of these layouts", so no constant here may ever be 0.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCALLTHEME = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 3;

  private static final int LAYOUT_ACTIVITYCHOOSEAUDIO = 4;

  private static final int LAYOUT_ACTIVITYCHOOSEPIC = 5;

  private static final int LAYOUT_ACTIVITYDELUSER = 6;

  private static final int LAYOUT_ACTIVITYDOC = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYFINDPWD = 9;

  private static final int LAYOUT_ACTIVITYHELP = 10;

  private static final int LAYOUT_ACTIVITYHELPDETAIL = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  /**
   * activity_main and activity_main4 are separate layouts numbered 13 and 14. Their tags differ
   * only by the 4, and the tag test is a whole-string match, so a root inflated from one fails the
   * other's case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMAIN4 = 14;

  private static final int LAYOUT_ACTIVITYMORE = 15;

  private static final int LAYOUT_ACTIVITYPAY = 16;

  private static final int LAYOUT_ACTIVITYRECORD = 17;

  private static final int LAYOUT_ACTIVITYRECORDER = 18;

  private static final int LAYOUT_ACTIVITYSETTING = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYVIP = 21;

  private static final int LAYOUT_ACTIVITYWEB = 22;

  private static final int LAYOUT_ACTIVITYWEB2 = 23;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 24;

  private static final int LAYOUT_BANNERADAPTER = 25;

  private static final int LAYOUT_CUSTOMTIMEPICKERDIALOGANT = 26;

  private static final int LAYOUT_DIALOGCAPTCHA = 27;

  private static final int LAYOUT_DIALOGHINT = 28;

  private static final int LAYOUT_DIALOGVERIFYAGREEMENT = 29;

  private static final int LAYOUT_FRAGMENTABOUT = 30;

  private static final int LAYOUT_FRAGMENTBIGCOUPON = 31;

  private static final int LAYOUT_FRAGMENTFEED = 32;

  private static final int LAYOUT_FRAGMENTFIND = 33;

  private static final int LAYOUT_FRAGMENTHELP = 34;

  private static final int LAYOUT_FRAGMENTHELPDETAIL = 35;

  private static final int LAYOUT_FRAGMENTHISTORY = 36;

  private static final int LAYOUT_FRAGMENTLOGIN = 37;

  private static final int LAYOUT_FRAGMENTMINE = 38;

  private static final int LAYOUT_FRAGMENTNB = 39;

  private static final int LAYOUT_FRAGMENTREGISTER = 40;

  private static final int LAYOUT_FRAGMENTSETTING = 41;

  private static final int LAYOUT_FRAGMENTSMS = 42;

  private static final int LAYOUT_FRAGMENTVIP = 43;

  private static final int LAYOUT_FRAGMENTVPHONE = 44;

  /**
   * 45 is both the highest local number and the count of layouts. The two lookup tables are sized
   * for exactly 45 entries, so adding a layout beyond that only costs a resize, not correctness.
   */
  private static final int LAYOUT_ITEMVIP = 45;

  /**
   * Keyed by the R.layout resource id, with the 1-based local number as the value. A sparse array
   * maps those ids straight to the small numbers that the switch in getDataBinder needs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it. A
    // duplicate R.layout key would silently overwrite the earlier local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_call_theme, LAYOUT_ACTIVITYCALLTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_changepwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_choose_audio, LAYOUT_ACTIVITYCHOOSEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_choose_pic, LAYOUT_ACTIVITYCHOOSEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_del_user, LAYOUT_ACTIVITYDELUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_doc, LAYOUT_ACTIVITYDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_findpwd, LAYOUT_ACTIVITYFINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_helpdetail, LAYOUT_ACTIVITYHELPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_main4, LAYOUT_ACTIVITYMAIN4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_recorder, LAYOUT_ACTIVITYRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_web2, LAYOUT_ACTIVITYWEB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.banner_adapter, LAYOUT_BANNERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.custom_timepicker_dialog_ant, LAYOUT_CUSTOMTIMEPICKERDIALOGANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.dialog_captcha, LAYOUT_DIALOGCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.dialog_hint, LAYOUT_DIALOGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.dialog_verify_agreement, LAYOUT_DIALOGVERIFYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_bigcoupon, LAYOUT_FRAGMENTBIGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_helpdetail, LAYOUT_FRAGMENTHELPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_nb, LAYOUT_FRAGMENTNB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_sms, LAYOUT_FRAGMENTSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_vip, LAYOUT_FRAGMENTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.fragment_vphone, LAYOUT_FRAGMENTVPHONE);
    // Last entry: item_vip maps to 45. Every R.layout id put here also has a tag in
    // InnerLayoutIdLookup, so getLayoutId followed by getDataBinder is a round trip.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valtavio.mnld.R.layout.item_vip, LAYOUT_ITEMVIP);
  }

  /**
   * Builds the binding for a layout with one root view. Two checks run in order: the layout id
   * must be one of the 45 known ids, and the root's tag must equal that layout's expected string.
   * Example: R.layout.fragment_sms gives local number 42, and a root tagged
   * "layout/fragment_sms_0" returns a new FragmentSmsBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0, which the next check treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip the tag check and fall through to return null. A view without a tag
    // therefore only fails here when its layout id is one this mapper knows.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected before the switch with a plain RuntimeException. This is distinct
      // from the IllegalArgumentException thrown for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case below either returns a binding or throws. None falls through to the next case or
      // reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the literal, so a tag that isn't a String simply fails the match
          // and reaches the throw, rather than causing a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message quotes the received tag. For example, a root tagged
          // "layout/activity_doc_0" passed with R.layout.activity_about reports that tag here.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLTHEME: {
          if ("layout/activity_call_theme_0".equals(tag)) {
            return new ActivityCallThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_changepwd_0".equals(tag)) {
            return new ActivityChangepwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_changepwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEAUDIO: {
          if ("layout/activity_choose_audio_0".equals(tag)) {
            return new ActivityChooseAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEPIC: {
          if ("layout/activity_choose_pic_0".equals(tag)) {
            return new ActivityChoosePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELUSER: {
          if ("layout/activity_del_user_0".equals(tag)) {
            return new ActivityDelUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_del_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOC: {
          if ("layout/activity_doc_0".equals(tag)) {
            return new ActivityDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPWD: {
          if ("layout/activity_findpwd_0".equals(tag)) {
            return new ActivityFindpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_findpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPDETAIL: {
          if ("layout/activity_helpdetail_0".equals(tag)) {
            return new ActivityHelpdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_helpdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_main4 gives 14. A root tagged "layout/activity_main_0" then
        // fails this match and throws, because the comparison covers the whole string, not a
        // prefix.
        case  LAYOUT_ACTIVITYMAIN4: {
          if ("layout/activity_main4_0".equals(tag)) {
            return new ActivityMain4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDER: {
          if ("layout/activity_recorder_0".equals(tag)) {
            return new ActivityRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB2: {
          if ("layout/activity_web2_0".equals(tag)) {
            return new ActivityWeb2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web2 is invalid. Received: " + tag);
        }
        // activity_web_view is separate from activity_web (22) and activity_web2 (23). Each of the
        // three has its own tag and its own binding class.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERADAPTER: {
          if ("layout/banner_adapter_0".equals(tag)) {
            return new BannerAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTIMEPICKERDIALOGANT: {
          if ("layout/custom_timepicker_dialog_ant_0".equals(tag)) {
            return new CustomTimepickerDialogAntBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_timepicker_dialog_ant is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCAPTCHA: {
          if ("layout/dialog_captcha_0".equals(tag)) {
            return new DialogCaptchaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_captcha is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHINT: {
          if ("layout/dialog_hint_0".equals(tag)) {
            return new DialogHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFYAGREEMENT: {
          if ("layout/dialog_verify_agreement_0".equals(tag)) {
            return new DialogVerifyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verify_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIGCOUPON: {
          if ("layout/fragment_bigcoupon_0".equals(tag)) {
            return new FragmentBigcouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bigcoupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEED: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FragmentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPDETAIL: {
          if ("layout/fragment_helpdetail_0".equals(tag)) {
            return new FragmentHelpdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_helpdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNB: {
          if ("layout/fragment_nb_0".equals(tag)) {
            return new FragmentNbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMS: {
          if ("layout/fragment_sms_0".equals(tag)) {
            return new FragmentSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIP: {
          if ("layout/fragment_vip_0".equals(tag)) {
            return new FragmentVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVPHONE: {
          if ("layout/fragment_vphone_0".equals(tag)) {
            return new FragmentVphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vphone is invalid. Received: " + tag);
        }
        // Last case, local number 45, which is the highest value INTERNAL_LAYOUT_ID_LOOKUP
        // produces.
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Callers get null rather
    // than an exception for layouts this table doesn't list.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It applies the same lookup and
   * null-tag check as the single-view version, using only the first view's tag. Its switch has no
   * cases, so every path that doesn't throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; reading index 0 of an empty
    // array would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view version: 0 means the layout id is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // For a known layout id, a null tag on views[0] still throws, even though no binding would
      // be built afterwards.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Known ids whose first view has a tag end here, and so do unknown ids.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. Example:
   * "layout/dialog_hint_0" returns R.layout.dialog_hint, which getDataBinder then maps to 28. A
   * null tag, or a tag not in the map, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 before touching InnerLayoutIdLookup, so a null tag never triggers that class's
    // initialization.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its 45 entries; later calls
    // reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException, so the null check comes first
    // and a missing tag maps to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup; for example, 2 gives "dto" and
   * 0 gives "_all". Ids outside 0 to 8 return null, because SparseArray.get returns null for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists three further mappers, each a new instance on every call: the androidx base adapters
   * mapper and the mappers in the com.tzh.ad and com.tzh.mylibrary packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tzh.ad.DataBinderMapperImpl());
    result.add(new com.tzh.mylibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. As a nested static class, it is initialized on first use
   * of sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Nine entries at keys 0 through 8 with no gaps, so every id in that range has a name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Key 0 is "_all", the data binding library's id for all properties at once rather than a
      // single variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "dto");
      sKeys.put(3, "fragment");
      // Names are returned exactly as stored. Callers matching on a name must use the same
      // spelling, for example "isCancleBtShow" for id 4.
      sKeys.put(4, "isCancleBtShow");
      sKeys.put(5, "isConfirmBtShow");
      sKeys.put(6, "isSkipBtShow");
      sKeys.put(7, "isSubTitleShow");
      sKeys.put(8, "isTitleShow");
    }
  }

  /**
   * Holder for the tag-to-layout map, used only by getLayoutId. Like InnerBrLookup, it is
   * initialized lazily on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 45 gives a HashMap table of 64 buckets. At the default load factor of 0.75
     * the resize threshold is 48, so the 45 puts below never cause a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Keys are the exact tag strings checked in getDataBinder. If a tag here differed from the
      // one in its switch case, getLayoutId would return a layout whose binding then throws
      // IllegalArgumentException.
      sKeys.put("layout/activity_about_0", com.valtavio.mnld.R.layout.activity_about);
      sKeys.put("layout/activity_call_theme_0", com.valtavio.mnld.R.layout.activity_call_theme);
      sKeys.put("layout/activity_changepwd_0", com.valtavio.mnld.R.layout.activity_changepwd);
      sKeys.put("layout/activity_choose_audio_0", com.valtavio.mnld.R.layout.activity_choose_audio);
      sKeys.put("layout/activity_choose_pic_0", com.valtavio.mnld.R.layout.activity_choose_pic);
      sKeys.put("layout/activity_del_user_0", com.valtavio.mnld.R.layout.activity_del_user);
      sKeys.put("layout/activity_doc_0", com.valtavio.mnld.R.layout.activity_doc);
      sKeys.put("layout/activity_feedback_0", com.valtavio.mnld.R.layout.activity_feedback);
      sKeys.put("layout/activity_findpwd_0", com.valtavio.mnld.R.layout.activity_findpwd);
      sKeys.put("layout/activity_help_0", com.valtavio.mnld.R.layout.activity_help);
      sKeys.put("layout/activity_helpdetail_0", com.valtavio.mnld.R.layout.activity_helpdetail);
      sKeys.put("layout/activity_login_0", com.valtavio.mnld.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.valtavio.mnld.R.layout.activity_main);
      sKeys.put("layout/activity_main4_0", com.valtavio.mnld.R.layout.activity_main4);
      sKeys.put("layout/activity_more_0", com.valtavio.mnld.R.layout.activity_more);
      sKeys.put("layout/activity_pay_0", com.valtavio.mnld.R.layout.activity_pay);
      sKeys.put("layout/activity_record_0", com.valtavio.mnld.R.layout.activity_record);
      sKeys.put("layout/activity_recorder_0", com.valtavio.mnld.R.layout.activity_recorder);
      sKeys.put("layout/activity_setting_0", com.valtavio.mnld.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.valtavio.mnld.R.layout.activity_splash);
      sKeys.put("layout/activity_vip_0", com.valtavio.mnld.R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", com.valtavio.mnld.R.layout.activity_web);
      sKeys.put("layout/activity_web2_0", com.valtavio.mnld.R.layout.activity_web2);
      sKeys.put("layout/activity_web_view_0", com.valtavio.mnld.R.layout.activity_web_view);
      sKeys.put("layout/banner_adapter_0", com.valtavio.mnld.R.layout.banner_adapter);
      sKeys.put("layout/custom_timepicker_dialog_ant_0", com.valtavio.mnld.R.layout.custom_timepicker_dialog_ant);
      sKeys.put("layout/dialog_captcha_0", com.valtavio.mnld.R.layout.dialog_captcha);
      sKeys.put("layout/dialog_hint_0", com.valtavio.mnld.R.layout.dialog_hint);
      sKeys.put("layout/dialog_verify_agreement_0", com.valtavio.mnld.R.layout.dialog_verify_agreement);
      sKeys.put("layout/fragment_about_0", com.valtavio.mnld.R.layout.fragment_about);
      sKeys.put("layout/fragment_bigcoupon_0", com.valtavio.mnld.R.layout.fragment_bigcoupon);
      sKeys.put("layout/fragment_feed_0", com.valtavio.mnld.R.layout.fragment_feed);
      sKeys.put("layout/fragment_find_0", com.valtavio.mnld.R.layout.fragment_find);
      sKeys.put("layout/fragment_help_0", com.valtavio.mnld.R.layout.fragment_help);
      sKeys.put("layout/fragment_helpdetail_0", com.valtavio.mnld.R.layout.fragment_helpdetail);
      sKeys.put("layout/fragment_history_0", com.valtavio.mnld.R.layout.fragment_history);
      sKeys.put("layout/fragment_login_0", com.valtavio.mnld.R.layout.fragment_login);
      sKeys.put("layout/fragment_mine_0", com.valtavio.mnld.R.layout.fragment_mine);
      sKeys.put("layout/fragment_nb_0", com.valtavio.mnld.R.layout.fragment_nb);
      sKeys.put("layout/fragment_register_0", com.valtavio.mnld.R.layout.fragment_register);
      sKeys.put("layout/fragment_setting_0", com.valtavio.mnld.R.layout.fragment_setting);
      sKeys.put("layout/fragment_sms_0", com.valtavio.mnld.R.layout.fragment_sms);
      sKeys.put("layout/fragment_vip_0", com.valtavio.mnld.R.layout.fragment_vip);
      sKeys.put("layout/fragment_vphone_0", com.valtavio.mnld.R.layout.fragment_vphone);
      // Last of the 45 entries, mirroring INTERNAL_LAYOUT_ID_LOOKUP in reverse; the two tables
      // must list the same layouts.
      sKeys.put("layout/item_vip_0", com.valtavio.mnld.R.layout.item_vip);
    }
  }
}
