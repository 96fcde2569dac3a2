/*
 * Abstract binding for the dialog layout that exposes its five id-bearing views as final fields,
 * so callers can reach them without findViewById. DialogSkinListLoopBindingImpl finds the views
 * and passes them to the protected constructor, which stores each one once. The layout declares no
 * variables, so this class has no setter.
 */
package com.obvadex.list.loop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_skin_list_loop (恭喜获得N金币).
 */
public abstract class DialogSkinListLoopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlAdDiv;

  @NonNull
  public final RelativeLayout rlAdDivBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  protected DialogSkinListLoopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg, TextView tvContent, TextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rlAdDiv = rlAdDiv;
    this.rlAdDivBg = rlAdDivBg;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
  }
}
