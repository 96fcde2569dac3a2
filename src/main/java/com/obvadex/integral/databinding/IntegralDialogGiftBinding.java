/*
 * Declares the six view fields of the gift dialog layout, each set once in the constructor and
 * marked non-null; the Impl subclass finds the views and supplies them.
 */
package com.obvadex.integral.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of integral_dialog_gift.
 */
public abstract class IntegralDialogGiftBinding extends ViewDataBinding {
  @NonNull
  public final View ivClose;

  @NonNull
  public final ImageView ivGifBg;

  @NonNull
  public final View llCompleteHint;

  /**
   * Typed as LinearLayout, so children can be added to it or removed without a cast.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvAllowHint;

  @NonNull
  public final TextView tvTotalCouponNum;

  /**
   * Views arrive in field order; the local field count goes straight to ViewDataBinding.
   */
  protected IntegralDialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivClose,
      ImageView ivGifBg,
      View llCompleteHint,
      LinearLayout llData,
      TextView tvAllowHint,
      TextView tvTotalCouponNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivGifBg = ivGifBg;
    this.llCompleteHint = llCompleteHint;
    this.llData = llData;
    this.tvAllowHint = tvAllowHint;
    this.tvTotalCouponNum = tvTotalCouponNum;
  }
}
