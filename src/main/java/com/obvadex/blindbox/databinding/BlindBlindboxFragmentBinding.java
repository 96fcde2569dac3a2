/*
 * Declares typed fields for the five id-carrying views of the fragment layout and for the listener
 * variable. The subclass resolves the views with mapBindings and passes them in alphabetical
 * order. It also implements setListener, which stores the model and schedules the rebind that
 * attaches its click handler.
 */
package com.obvadex.blindbox.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obvadex.blindbox.viewmodel.BlindBoxViewModel;

/**
 * Binding for blind_blindbox_fragment. The variable listener (BlindBoxViewModel) receives the atlas button's clicks.
 */
public abstract class BlindBlindboxFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerRl;

  @NonNull
  public final ViewPager2 blindVp;

  @NonNull
  public final TextView tvAltas;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvGetCoin;

  /**
   * Written by setListener in the subclass; null is allowed and leaves the button without a click
   * handler after the next rebind.
   */
  @Nullable
  public BlindBoxViewModel mListener;

  public BlindBlindboxFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bannerRl,
      ViewPager2 blindVp,
      TextView tvAltas,
      TextView tvCoinCount,
      TextView tvGetCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRl = bannerRl;
    this.blindVp = blindVp;
    this.tvAltas = tvAltas;
    this.tvCoinCount = tvCoinCount;
    this.tvGetCoin = tvGetCoin;
  }

  public abstract void setListener(@Nullable BlindBoxViewModel listener);
}
