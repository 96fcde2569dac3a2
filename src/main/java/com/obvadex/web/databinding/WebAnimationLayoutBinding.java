/*
 * Base binding for web_animation_layout, holding final references to its four ImageViews. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.web_animation_layout, and
 * every bind overload ends in the generic bind for that layout id. The shorter forms only fill in
 * DataBindingUtil.getDefaultComponent(). WebAnimationLayoutBindingImpl supplies the views by
 * calling the constructor.
 */
package com.obvadex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.web.R;

public abstract class WebAnimationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView transformAniBg;

  @NonNull
  public final ImageView transformAniBigIcon;

  @NonNull
  public final ImageView transformAniSmallIcon;

  @NonNull
  public final ImageView transformAniTop;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the Impl passes 0 because
   * this layout declares no variables.
   */
  public WebAnimationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView transformAniBg, ImageView transformAniBigIcon, ImageView transformAniSmallIcon,
      ImageView transformAniTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transformAniBg = transformAniBg;
    this.transformAniBigIcon = transformAniBigIcon;
    this.transformAniSmallIcon = transformAniSmallIcon;
    this.transformAniTop = transformAniTop;
  }

  @NonNull
  public static WebAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; when attachToRoot is false, the new view is
   * not added to root.
   */
  @Deprecated
  @NonNull
  public static WebAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebAnimationLayoutBinding>inflateInternal(inflater, R.layout.web_animation_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @Deprecated
  @NonNull
  public static WebAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebAnimationLayoutBinding>inflateInternal(inflater, R.layout.web_animation_layout, null, false, component);
  }

  public static WebAnimationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from web_animation_layout, since the generic lookup is keyed
   * by that layout id before the cast.
   */
  @Deprecated
  public static WebAnimationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebAnimationLayoutBinding)bind(component, view, R.layout.web_animation_layout);
  }
}
