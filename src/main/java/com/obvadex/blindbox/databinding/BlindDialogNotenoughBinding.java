/*
 * Holds final references to the five id-carrying views of the not-enough dialog, filled once by
 * the subclass through this constructor. The class has no layout variables and no setters.
 */
package com.obvadex.blindbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for blind_dialog_notenough: the balance, the get-coins button, the close button and the ad containers.
 */
public abstract class BlindDialogNotenoughBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAdDiv;

  @NonNull
  public final RelativeLayout rlAdDivBg;

  @NonNull
  public final TextView tvBtn;

  /**
   * Filled from slot 1, the view with id tv_goin.
   */
  @NonNull
  public final TextView tvGoin;

  public BlindDialogNotenoughBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      RelativeLayout rlAdDiv,
      RelativeLayout rlAdDivBg,
      TextView tvBtn,
      TextView tvGoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlAdDiv = rlAdDiv;
    this.rlAdDivBg = rlAdDivBg;
    this.tvBtn = tvBtn;
    this.tvGoin = tvGoin;
  }
}
