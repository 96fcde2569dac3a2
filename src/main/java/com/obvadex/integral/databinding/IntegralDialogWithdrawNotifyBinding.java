/*
 * Holds the close icon and the button of the withdraw notice layout as plain Views, each set once
 * by the constructor that the Impl subclass calls.
 */
package com.obvadex.integral.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of integral_dialog_withdraw_notify.
 */
public abstract class IntegralDialogWithdrawNotifyBinding extends ViewDataBinding {
  @NonNull
  public final View ivClose;

  @NonNull
  public final View tvBtn;

  protected IntegralDialogWithdrawNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivClose,
      View tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvBtn = tvBtn;
  }
}
