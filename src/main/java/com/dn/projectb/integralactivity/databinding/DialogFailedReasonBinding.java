/*
 * Subclasses build it from the mapped views; setReason is left to DialogFailedReasonBindingImpl,
 * which stores the value and schedules a rebind.
 */
package com.dn.projectb.integralactivity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_failed_reason: the close button and the reason text (variable reason).
 */
public abstract class DialogFailedReasonBinding extends ViewDataBinding {
  @NonNull
  public final View ivClose;

  @Bindable
  protected String mReason;

  protected DialogFailedReasonBinding(Object _bindingComponent, View _root, int _localFieldCount, View ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
  }

  public abstract void setReason(@Nullable String reason);
}
