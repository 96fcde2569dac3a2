/*
 * Abstract binding for luck_lottery_rule_dialog. It exposes a close ImageView and two
 * RelativeLayouts as public final fields and declares no variables.
 */
package com.obvadex.lucklottery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of luck_lottery_rule_dialog.
 */
public abstract class LuckLotteryRuleDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAdDiv;

  @NonNull
  public final RelativeLayout rlAdDivBg;

  /**
   * Arguments follow the Impl's slots 1 to 3, and the two RelativeLayouts must not be swapped.
   */
  protected LuckLotteryRuleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlAdDiv = rlAdDiv;
    this.rlAdDivBg = rlAdDivBg;
  }
}
