/*
 * Abstract binding for luck_oow_fragment_layout. It exposes the layout's single RecyclerView and
 * declares no variables.
 */
package com.obvadex.lucklottery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of luck_oow_fragment_layout.
 */
public abstract class LuckOowFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView luckLotteryOowRv;

  /**
   * The only view argument comes from slot 1 of the Impl's bindings array.
   */
  protected LuckOowFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView luckLotteryOowRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckLotteryOowRv = luckLotteryOowRv;
  }
}
