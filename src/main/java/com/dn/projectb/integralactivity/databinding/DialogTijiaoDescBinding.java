/*
 * Abstract base that holds the dialog's five views, three photo views plus the cancel and confirm
 * buttons, as public final fields assigned once in the constructor.
 */
package com.dn.projectb.integralactivity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_tijiao_desc.
 */
public abstract class DialogTijiaoDescBinding extends ViewDataBinding {
  @NonNull
  public final View ivPhotoOne;

  @NonNull
  public final View ivPhotoThree;

  @NonNull
  public final View ivPhotoTwo;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvConfirm;

  /**
   * Parameters arrive in the order the Impl passes binding slots 1 to 5, which is alphabetical by
   * field name, so photo three comes before photo two.
   */
  protected DialogTijiaoDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivPhotoOne,
      View ivPhotoThree,
      View ivPhotoTwo,
      View tvCancel,
      View tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhotoOne = ivPhotoOne;
    this.ivPhotoThree = ivPhotoThree;
    this.ivPhotoTwo = ivPhotoTwo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }
}
