/*
 * Base binding for web_collect_card_dialog, exposing the ImageView ivEmpty, the root
 * RelativeLayout llDivOne and the nested binding of the included web_animation_layout. Its inflate
 * and bind overloads resolve through ViewDataBinding with R.layout.web_collect_card_dialog and
 * take the default component from DataBindingUtil. WebCollectCardDialogBindingImpl fills the
 * fields through the constructor.
 */
package com.obvadex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.web.R;

public abstract class WebCollectCardDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout llDivOne;

  @NonNull
  public final WebAnimationLayoutBinding webAnimationInclude;

  public WebCollectCardDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, RelativeLayout llDivOne,
      WebAnimationLayoutBinding webAnimationInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.llDivOne = llDivOne;
    this.webAnimationInclude = webAnimationInclude;
    // Marks this binding as the container of the include, so rebind requests raised by the include
    // go through this parent; the field must be assigned before this call.
    setContainedBinding(this.webAnimationInclude);
  }

  @NonNull
  public static WebCollectCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebCollectCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebCollectCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form taking an explicit component; the three-argument overload above delegates
    // here.
    return ViewDataBinding.<WebCollectCardDialogBinding>inflateInternal(inflater, R.layout.web_collect_card_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WebCollectCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the returned root view.
    return ViewDataBinding.<WebCollectCardDialogBinding>inflateInternal(inflater, R.layout.web_collect_card_dialog, null, false, component);
  }

  public static WebCollectCardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebCollectCardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from web_collect_card_dialog are valid here, because the lookup is keyed
    // by that layout id before the cast.
    return (WebCollectCardDialogBinding)bind(component, view, R.layout.web_collect_card_dialog);
  }
}
