/*
 * Declares the binding for the open-chest dialog. It holds the chest text view, the open button
 * and an int variable active. The factory methods inflate or bind this layout id. The concrete
 * subclass formats the number into tvBoxActive and leaves tvOpen without a binding, so the caller
 * must attach its click handler.
 */
package com.zalsabex.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.welfare.R;

/**
 * Binding for wel_open_baby_dialog: the chest's active points (variable active) and the open button.
 */
public abstract class WelOpenBabyDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBoxActive;

  @NonNull
  public final TextView tvOpen;

  /**
   * A primitive int, so it reads 0 until setActive is called.
   */
  @Bindable
  protected int mActive;

  /**
   * The concrete class passes 0 for _localFieldCount, since an int cannot be observed.
   */
  public WelOpenBabyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBoxActive, TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBoxActive = tvBoxActive;
    this.tvOpen = tvOpen;
  }

  public abstract void setActive(int active);

  public int getActive() {
    return mActive;
  }

  @NonNull
  public static WelOpenBabyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelOpenBabyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelOpenBabyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the next method with this layout id.
    return ViewDataBinding.<WelOpenBabyDialogBinding>inflateInternal(inflater, R.layout.wel_open_baby_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WelOpenBabyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the root view.
    return ViewDataBinding.<WelOpenBabyDialogBinding>inflateInternal(inflater, R.layout.wel_open_baby_dialog, null, false, component);
  }

  public static WelOpenBabyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelOpenBabyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from this layout, since the result is cast to this type.
    return (WelOpenBabyDialogBinding)bind(component, view, R.layout.wel_open_baby_dialog);
  }
}
