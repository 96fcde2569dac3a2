/*
 * Gives typed access to the sixteen id-carrying views of the common dialog layout: one ImageView,
 * seven LinearLayouts, two RelativeLayouts and six TextViews. The subclass finds them through
 * mapBindings and passes them to the constructor in alphabetical field order. After that the final
 * fields never change, and the class has no layout variables or setters.
 */
package com.obvadex.blindbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for blind_dialog_common: one section per BlindType, the close button and the ad containers.
 */
public abstract class BlindDialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Filled from slot 12, the view with id ll_type_acitve_not_enough.
   */
  @NonNull
  public final LinearLayout llTypeAcitveNotEnough;

  @NonNull
  public final LinearLayout llTypeActive;

  @NonNull
  public final LinearLayout llTypeConsum;

  @NonNull
  public final LinearLayout llTypeEnough;

  @NonNull
  public final LinearLayout llTypeGet;

  @NonNull
  public final LinearLayout llTypeReset;

  @NonNull
  public final LinearLayout llTypeTry;

  /**
   * rlAdDiv comes from slot 16 and rlAdDivBg from slot 15, the reverse of their field order.
   */
  @NonNull
  public final RelativeLayout rlAdDiv;

  @NonNull
  public final RelativeLayout rlAdDivBg;

  @NonNull
  public final TextView tvActiveSure;

  @NonNull
  public final TextView tvConsumSure;

  @NonNull
  public final TextView tvConsume;

  @NonNull
  public final TextView tvImproveActive;

  @NonNull
  public final TextView tvResetSure;

  @NonNull
  public final TextView tvTypeGetDesc;

  public BlindDialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      LinearLayout llTypeAcitveNotEnough,
      LinearLayout llTypeActive,
      LinearLayout llTypeConsum,
      LinearLayout llTypeEnough,
      LinearLayout llTypeGet,
      LinearLayout llTypeReset,
      LinearLayout llTypeTry,
      RelativeLayout rlAdDiv,
      RelativeLayout rlAdDivBg,
      TextView tvActiveSure,
      TextView tvConsumSure,
      TextView tvConsume,
      TextView tvImproveActive,
      TextView tvResetSure,
      TextView tvTypeGetDesc) {
    // The first three arguments go to ViewDataBinding; each remaining argument is copied into the
    // field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llTypeAcitveNotEnough = llTypeAcitveNotEnough;
    this.llTypeActive = llTypeActive;
    this.llTypeConsum = llTypeConsum;
    this.llTypeEnough = llTypeEnough;
    this.llTypeGet = llTypeGet;
    this.llTypeReset = llTypeReset;
    this.llTypeTry = llTypeTry;
    this.rlAdDiv = rlAdDiv;
    this.rlAdDivBg = rlAdDivBg;
    this.tvActiveSure = tvActiveSure;
    this.tvConsumSure = tvConsumSure;
    this.tvConsume = tvConsume;
    this.tvImproveActive = tvImproveActive;
    this.tvResetSure = tvResetSure;
    this.tvTypeGetDesc = tvTypeGetDesc;
  }
}
