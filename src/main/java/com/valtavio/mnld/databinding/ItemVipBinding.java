/*
 * Binds the item_vip layout by exposing its views as final fields and carrying one bindable
 * VipDto, whose setter the concrete subclass implements. The static inflate and bind overloads
 * supply DataBindingUtil's default component and hand the layout id to
 * ViewDataBinding.inflateInternal or bind, which return the subclass instance. A VipDto given
 * through setDto, or through setVariable with the dto id, is kept in mDto. The subclass then fills
 * the title, subtitle and price texts from it, and getDto returns whatever was last set, including
 * null.
 */
package com.valtavio.mnld.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.R;
import com.valtavio.mnld.dto.app.VipDto;

public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView recordStateTxt;

  @NonNull
  public final LinearLayout rightAction;

  @NonNull
  public final RelativeLayout vipBg;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final TextView vipSubTitle;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final TextView yuan;

  /**
   * Only the subclass's setDto assigns this field. The Bindable annotation lets
   * notifyPropertyChanged with the dto id reach observers of getDto.
   */
  @Bindable
  protected VipDto mDto;

  /**
   * The parameters arrive in a fixed order from the subclass. Five of them are TextView, so a swap
   * would compile yet bind the wrong view to a field.
   */
  protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView recordStateTxt, LinearLayout rightAction, RelativeLayout vipBg, TextView vipPrice,
      TextView vipSubTitle, TextView vipTitle, TextView yuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordStateTxt = recordStateTxt;
    this.rightAction = rightAction;
    this.vipBg = vipBg;
    this.vipPrice = vipPrice;
    this.vipSubTitle = vipSubTitle;
    this.vipTitle = vipTitle;
    this.yuan = yuan;
  }

  public abstract void setDto(@Nullable VipDto dto);

  @Nullable
  public VipDto getDto() {
    return mDto;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; root only provides layout params unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, null, false, bindingComponent);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must have been inflated from item_vip for the cast to hold.
    return (ItemVipBinding)bind(bindingComponent, view, R.layout.item_vip);
  }
}
