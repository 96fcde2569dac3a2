/*
 * Abstract binding for main_activity_new_user_award. It keeps the close text, the ad container and
 * its background, plus the BonusSkinBean variable whose name and reward count the concrete class
 * writes into the layout. The static inflate and bind methods return that concrete class through
 * DataBindingUtil's default component.
 */
package com.synevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synevia.main.R;
import com.synevia.main.bean.BonusSkinBean;

/**
 * Binding of main_activity_new_user_award: the award's name and amount come from bonusSkinBean.
 */
public abstract class MainActivityNewUserAwardBinding extends ViewDataBinding {

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final FrameLayout rlAdDiv;

  @NonNull
  public final RelativeLayout rlAdDivBg;

  /**
   * Written only through the subclass's setBonusSkinBean and read back by getBonusSkinBean; null
   * until a bean is set.
   */
  @Bindable
  protected BonusSkinBean mBonusSkinBean;

  protected MainActivityNewUserAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose, FrameLayout rlAdDiv, RelativeLayout rlAdDivBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlAdDiv = rlAdDiv;
    this.rlAdDivBg = rlAdDivBg;
  }

  /**
   * Implemented by the concrete binding, which also watches the bean and schedules a rebind.
   */
  public abstract void setBonusSkinBean(@Nullable BonusSkinBean bonusSkinBean);

  @Nullable
  public BonusSkinBean getBonusSkinBean() {
    return mBonusSkinBean;
  }

  @NonNull
  public static MainActivityNewUserAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MainActivityNewUserAwardBinding>inflateInternal(inflater, R.layout.main_activity_new_user_award, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityNewUserAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  public static MainActivityNewUserAwardBinding bind(@NonNull View view) {
    // The cast holds when view was inflated from main_activity_new_user_award.
    return (MainActivityNewUserAwardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_activity_new_user_award);
  }
}
