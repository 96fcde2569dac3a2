/*
 * Abstract binding for luck_lottery_dialog. It exposes the seven views that have ids as public
 * final fields and declares no variables.
 */
package com.obvadex.lucklottery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of luck_lottery_dialog.
 */
public abstract class LuckLotteryDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView luckLotteryAgainBtn;

  @NonNull
  public final ImageView luckLotteryClose;

  @NonNull
  public final ImageView luckLotteryDialogIcon;

  @NonNull
  public final TextView luckLotteryNextNum;

  @NonNull
  public final TextView luckLotteryNum;

  @NonNull
  public final RelativeLayout rlAdDiv;

  @NonNull
  public final RelativeLayout rlAdDivBg;

  /**
   * View arguments follow the Impl's slot order 1 to 7. Several share a type, such as the three
   * TextViews, so a swap would compile but attach the wrong views.
   */
  protected LuckLotteryDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView luckLotteryAgainBtn, ImageView luckLotteryClose, ImageView luckLotteryDialogIcon, TextView luckLotteryNextNum, TextView luckLotteryNum, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckLotteryAgainBtn = luckLotteryAgainBtn;
    this.luckLotteryClose = luckLotteryClose;
    this.luckLotteryDialogIcon = luckLotteryDialogIcon;
    this.luckLotteryNextNum = luckLotteryNextNum;
    this.luckLotteryNum = luckLotteryNum;
    this.rlAdDiv = rlAdDiv;
    this.rlAdDivBg = rlAdDivBg;
  }
}
