/*
 * Abstract binding for wel_get_active_dialog that holds its five id views for direct access. It
 * declares no variables.
 */
package com.obvadex.module.integral.list.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of wel_get_active_dialog.
 */
public abstract class WelGetActiveDialogBinding extends ViewDataBinding {
  /**
   * A TextView despite the iv prefix, so callers must treat it as text, not an image.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final FrameLayout rlAdDiv;

  @NonNull
  public final RelativeLayout rlAdDivBg;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvWozhidaole;

  /**
   * The fields are final, so each binding stays tied to one inflated view tree.
   */
  protected WelGetActiveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose, FrameLayout rlAdDiv, RelativeLayout rlAdDivBg, TextView tvReward, TextView tvWozhidaole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlAdDiv = rlAdDiv;
    this.rlAdDivBg = rlAdDivBg;
    this.tvReward = tvReward;
    this.tvWozhidaole = tvWozhidaole;
  }
}
