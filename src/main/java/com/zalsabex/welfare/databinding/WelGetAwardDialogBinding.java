/*
 * Declares the binding for the award dialog. It holds the award text view, the confirm button and
 * the award string variable. The factory methods inflate or bind this layout id. The concrete
 * subclass shows the string, and the confirm button gets no binding, so the code that shows the
 * dialog must give it a click listener.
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
 * Binding for wel_get_award_dialog: the award line (variable award) and the confirm button.
 */
public abstract class WelGetAwardDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Shown exactly as given, with no formatting.
   */
  @Bindable
  protected String mAward;

  /**
   * The concrete class passes 0 for _localFieldCount: a String cannot be observed.
   */
  public WelGetAwardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAward, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAward = tvAward;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Implemented by the subclass, which marks the text dirty and asks for a rebind.
   */
  public abstract void setAward(@Nullable String award);

  @Nullable
  public String getAward() {
    return mAward;
  }

  @NonNull
  public static WelGetAwardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelGetAwardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelGetAwardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the next method with this layout id.
    return ViewDataBinding.<WelGetAwardDialogBinding>inflateInternal(inflater, R.layout.wel_get_award_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WelGetAwardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the root view.
    return ViewDataBinding.<WelGetAwardDialogBinding>inflateInternal(inflater, R.layout.wel_get_award_dialog, null, false, component);
  }

  public static WelGetAwardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelGetAwardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from this layout, since the result is cast to this type.
    return (WelGetAwardDialogBinding)bind(component, view, R.layout.wel_get_award_dialog);
  }
}
