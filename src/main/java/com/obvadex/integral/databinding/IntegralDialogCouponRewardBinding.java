/*
 * Declares the ten view fields of the coupon reward dialog layout, each set once by the
 * constructor and marked non-null. The Impl subclass finds the views and passes them in.
 */
package com.obvadex.integral.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of integral_dialog_coupon_reward.
 */
public abstract class IntegralDialogCouponRewardBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View clOpenApp;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final View ivClose;

  @NonNull
  public final ImageView ivGifBg;

  @NonNull
  public final View ivIconGet;

  @NonNull
  public final View ivIconOpenTaste;

  @NonNull
  public final View ivLight;

  @NonNull
  public final View rlData;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCouponNum;

  /**
   * Views arrive in the same order as the fields; _localFieldCount is passed straight to
   * ViewDataBinding, and the Impl passes 0.
   */
  protected IntegralDialogCouponRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clOpenApp,
      ImageView ivAppLogo,
      View ivClose,
      ImageView ivGifBg,
      View ivIconGet,
      View ivIconOpenTaste,
      View ivLight,
      View rlData,
      TextView tvAppName,
      TextView tvCouponNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOpenApp = clOpenApp;
    this.ivAppLogo = ivAppLogo;
    this.ivClose = ivClose;
    this.ivGifBg = ivGifBg;
    this.ivIconGet = ivIconGet;
    this.ivIconOpenTaste = ivIconOpenTaste;
    this.ivLight = ivLight;
    this.rlData = rlData;
    this.tvAppName = tvAppName;
    this.tvCouponNum = tvCouponNum;
  }
}
