/*
 * Typed access to the three views of blind_altas_activity plus one settable variable; a subclass
 * supplies the views through the constructor and implements setListener.
 */
package com.obvadex.blindbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obvadex.app.library.magictablayout.main.MagicIndicator;
import com.obvadex.blindbox.viewmodel.AltasViewModel;
import com.obvadex.common.views.BaseTitleBar;

/**
 * Binding for blind_altas_activity. The variable listener (AltasViewModel) is only kept.
 */
public abstract class BlindAltasActivityBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Null until setListener, or setVariable with BR.listener, stores a value.
   */
  @Nullable
  public AltasViewModel mListener;

  public BlindAltasActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tabLayout,
      BaseTitleBar titleBar,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  /**
   * The implementation stores the value in mListener, raises a property change and schedules a
   * rebind.
   */
  public abstract void setListener(@Nullable AltasViewModel listener);
}
