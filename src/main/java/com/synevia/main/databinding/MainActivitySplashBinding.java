/*
 * Abstract binding for main_activity_splash, a layout with no id views and no variables, so it
 * carries only the root. The static inflate and bind methods return the concrete class.
 */
package com.synevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synevia.main.R;

/**
 * Binding of main_activity_splash.
 */
public abstract class MainActivitySplashBinding extends ViewDataBinding {
  /**
   * There is nothing but the root to store, so the constructor only forwards to ViewDataBinding.
   */
  protected MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller sets or attaches the root.
    return inflate(inflater, null, false);
  }

  public static MainActivitySplashBinding bind(@NonNull View view) {
    // The cast holds when view was inflated from main_activity_splash.
    return (MainActivitySplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_activity_splash);
  }
}
