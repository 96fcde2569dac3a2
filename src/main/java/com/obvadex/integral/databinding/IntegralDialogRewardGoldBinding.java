/*
 * Holds the single reward text view of the gold reward dialog layout, set once by the constructor
 * that the Impl subclass calls, with the local field count passed to ViewDataBinding.
 */
package com.obvadex.integral.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of integral_dialog_reward_gold.
 */
public abstract class IntegralDialogRewardGoldBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReward;

  protected IntegralDialogRewardGoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReward = tvReward;
  }
}
