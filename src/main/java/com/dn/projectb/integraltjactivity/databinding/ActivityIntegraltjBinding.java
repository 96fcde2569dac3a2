/*
 * Abstract binding of activity_integraltj that exposes six views as final fields: one text input,
 * three photo image views, and cancel and confirm views typed only as View. A subclass finds the
 * views and passes them in through the protected constructor, so callers read the fields instead
 * of looking views up.
 */
package com.dn.projectb.integraltjactivity.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_integraltj.
 */
public abstract class ActivityIntegraltjBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMain;

  @NonNull
  public final ImageView ivPhotoOne;

  @NonNull
  public final ImageView ivPhotoThree;

  @NonNull
  public final ImageView ivPhotoTwo;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final View tvConfirm;

  /**
   * Parameter order is the contract with ActivityIntegraltjBindingImpl, which passes slots 1 to 6
   * in exactly this order.
   */
  protected ActivityIntegraltjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMain,
      ImageView ivPhotoOne,
      ImageView ivPhotoThree,
      ImageView ivPhotoTwo,
      View tvCancel,
      View tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMain = etMain;
    this.ivPhotoOne = ivPhotoOne;
    this.ivPhotoThree = ivPhotoThree;
    this.ivPhotoTwo = ivPhotoTwo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }
}
