/*
 * Exposes the dialog's root RelativeLayout, its ImageView and the nested binding of the included
 * layout as final fields. The constructor registers the nested binding as contained, so its
 * rebinds run as part of this one.
 */
package com.obvadex.blindbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for blind_collect_card_dialog. animationInclude is the nested binding of the included
 * animation_layout.
 */
public abstract class BlindCollectCardDialogBinding extends ViewDataBinding {
  @NonNull
  public final AnimationLayoutBinding animationInclude;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout llDivOne;

  public BlindCollectCardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimationLayoutBinding animationInclude, ImageView ivEmpty, RelativeLayout llDivOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationInclude = animationInclude;
    this.ivEmpty = ivEmpty;
    this.llDivOne = llDivOne;
    // Without this call the include would schedule its own rebinds independently of the parent.
    setContainedBinding(this.animationInclude);
  }
}
