/*
 * Gives typed access to the binding for wel_share_popupwindow_layout, a layout with no views with
 * ids and no variables. The two public inflate overloads pass the default DataBindingComponent to
 * the deprecated ones, which call ViewDataBinding.inflateInternal with this layout id; bind maps a
 * view already inflated from it. WelSharePopupwindowLayoutBindingImpl implements it.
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
 * Binding for wel_share_popupwindow_layout (the root only).
 */
public abstract class WelSharePopupwindowLayoutBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight to ViewDataBinding;
   * WelSharePopupwindowLayoutBindingImpl gives 0.
   */
  public WelSharePopupwindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WelSharePopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelSharePopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelSharePopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WelSharePopupwindowLayoutBinding>inflateInternal(inflater, R.layout.wel_share_popupwindow_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WelSharePopupwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false: the root comes back detached, for the caller to place.
    return ViewDataBinding.<WelSharePopupwindowLayoutBinding>inflateInternal(inflater, R.layout.wel_share_popupwindow_layout, null, false, component);
  }

  public static WelSharePopupwindowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelSharePopupwindowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id; the cast is valid only for a view of
    // wel_share_popupwindow_layout.
    return (WelSharePopupwindowLayoutBinding)bind(component, view, R.layout.wel_share_popupwindow_layout);
  }
}
