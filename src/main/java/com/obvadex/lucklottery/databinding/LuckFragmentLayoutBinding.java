/*
 * Abstract binding for luck_fragment_layout. It exposes the eight views that have ids as public
 * final fields and holds an optional LuckViewModel. LuckFragmentLayoutBindingImpl fills the fields
 * and uses the view model to wire the button clicks.
 */
package com.obvadex.lucklottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.lucklottery.viewModel.LuckViewModel;
import com.obvadex.lucklottery.widget.BigRouletteView;

/**
 * Binding of luck_fragment_layout; variable viewModel (活动规则、换一批).
 */
public abstract class LuckFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerRl;

  @NonNull
  public final BigRouletteView bigRoulette;

  @NonNull
  public final LinearLayout lotteryBtn;

  @NonNull
  public final TextView lotteryText;

  @NonNull
  public final TextView luckChangeBtn;

  @NonNull
  public final TextView luckRuleBtn;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvBanner;

  /**
   * Protected so the Impl can set and read it. It stays null until setViewModel is called.
   */
  @Nullable
  protected LuckViewModel mViewModel;

  /**
   * View arguments arrive in the Impl's slot order 1 to 8. The two RecyclerViews and the three
   * TextViews share types, so swapping two of them would still compile but attach the wrong views.
   */
  protected LuckFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bannerRl, BigRouletteView bigRoulette, LinearLayout lotteryBtn, TextView lotteryText,
      TextView luckChangeBtn, TextView luckRuleBtn, RecyclerView rv, RecyclerView rvBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRl = bannerRl;
    this.bigRoulette = bigRoulette;
    this.lotteryBtn = lotteryBtn;
    this.lotteryText = lotteryText;
    this.luckChangeBtn = luckChangeBtn;
    this.luckRuleBtn = luckRuleBtn;
    this.rv = rv;
    this.rvBanner = rvBanner;
  }

  public abstract void setViewModel(@Nullable LuckViewModel viewModel);
}
