/*
 * Gives typed access to the binding for wel_share_popupwindow_layout's sister layout,
 * wel_rule_dialog_layout, which has no views with ids and no variables. Every inflate overload
 * ends in ViewDataBinding.inflateInternal for that layout, and bind maps a view already inflated
 * from it. WelRuleDialogLayoutBindingImpl implements it.
 */
package com.zalsabex.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.welfare.R;

/**
 * Binding for wel_rule_dialog_layout (the root only).
 */
public abstract class WelRuleDialogLayoutBinding extends ViewDataBinding {
  /**
   * The count is how many observable local fields a subclass tracks;
   * WelRuleDialogLayoutBindingImpl passes 0.
   */
  public WelRuleDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WelRuleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent, which DataBindingUtil keeps as null
    // unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelRuleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelRuleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WelRuleDialogLayoutBinding>inflateInternal(inflater, R.layout.wel_rule_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WelRuleDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new root unattached; the caller decides
    // where it goes.
    return ViewDataBinding.<WelRuleDialogLayoutBinding>inflateInternal(inflater, R.layout.wel_rule_dialog_layout, null, false, component);
  }

  public static WelRuleDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelRuleDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by this layout id; the cast holds only for a view inflated from
    // wel_rule_dialog_layout.
    return (WelRuleDialogLayoutBinding)bind(component, view, R.layout.wel_rule_dialog_layout);
  }
}
