/*
 * Abstract binding for main_activity_main that exposes its ViewPager and MagicIndicator as final
 * fields. The static inflate and bind methods return the concrete binding created through
 * DataBindingUtil's default component.
 */
package com.synevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.obvadex.app.library.magictablayout.main.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synevia.main.R;

/**
 * Binding of main_activity_main.
 */
public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager cvContentView;

  @NonNull
  public final MagicIndicator mt;

  /**
   * The views arrive already found by the subclass; this constructor only stores them.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager cvContentView,
      MagicIndicator mt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvContentView = cvContentView;
    this.mt = mt;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false inflates a detached view tree that the caller must add
    // or set as content.
    return inflate(inflater, null, false);
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    // bind expects a view inflated from main_activity_main; the layout id is passed so the
    // matching binding class is chosen.
    return (MainActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_activity_main);
  }
}
