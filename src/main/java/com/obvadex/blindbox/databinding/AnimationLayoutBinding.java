/*
 * Binding base for the animation_layout layout, exposing its four image views as final fields. The
 * inflate and bind methods without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads hand R.layout.animation_layout to
 * ViewDataBinding.inflateInternal or bind, and AnimationLayoutBindingImpl supplies the concrete
 * subclass.
 */
package com.obvadex.blindbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.blindbox.R;

public abstract class AnimationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView transformAniBg;

  @NonNull
  public final ImageView transformAniBigIcon;

  @NonNull
  public final ImageView transformAniSmallIcon;

  @NonNull
  public final ImageView transformAniTop;

  /**
   * Subclasses pass views already resolved from the layout. _localFieldCount is the number of
   * observable local fields the superclass tracks, which AnimationLayoutBindingImpl sets to zero.
   */
  public AnimationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView transformAniBg, ImageView transformAniBigIcon, ImageView transformAniSmallIcon,
      ImageView transformAniTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transformAniBg = transformAniBg;
    this.transformAniBigIcon = transformAniBigIcon;
    this.transformAniSmallIcon = transformAniSmallIcon;
    this.transformAniTop = transformAniTop;
  }

  @NonNull
  public static AnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AnimationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with a null root there is no
    // parent to add it to.
    return ViewDataBinding.<AnimationLayoutBinding>inflateInternal(inflater, R.layout.animation_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent, so no parent's layout params apply until the caller adds the
    // view somewhere.
    return ViewDataBinding.<AnimationLayoutBinding>inflateInternal(inflater, R.layout.animation_layout, null, false, component);
  }

  @Deprecated
  public static AnimationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnimationLayoutBinding)bind(component, view, R.layout.animation_layout);
  }
}
