/*
 * Holds final references to eight id-carrying views of the loop dialog: two ImageViews, four
 * RelativeLayouts and two TextViews. The constructor receives them in alphabetical field order,
 * adDivClose first. The class declares no layout variables and no setters.
 */
package com.obvadex.blindbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for blind_dialog_skin_list_loop: the reward text, the continue and close buttons and
 * the ad containers.
 */
public abstract class BlindDialogSkinListLoopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adDivClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAdDiv;

  @NonNull
  public final RelativeLayout rlAdDivBg;

  @NonNull
  public final RelativeLayout rlDivOne;

  @NonNull
  public final RelativeLayout rlDivTwo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  public BlindDialogSkinListLoopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adDivClose, ImageView ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg,
      RelativeLayout rlDivOne, RelativeLayout rlDivTwo, TextView tvContent, TextView tvContinue) {
    // The binding component, root and observed-field count go to ViewDataBinding; the eight views
    // are then stored unchanged in the fields of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.adDivClose = adDivClose;
    this.ivClose = ivClose;
    this.rlAdDiv = rlAdDiv;
    this.rlAdDivBg = rlAdDivBg;
    this.rlDivOne = rlDivOne;
    this.rlDivTwo = rlDivTwo;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
  }
}
