/*
 * Abstract binding for the page layout: it exposes twenty-one id-bearing views as final fields and
 * one nullable ListLoopViewModel variable. FragmentListLoop2BindingImpl finds the views and passes
 * them to the protected constructor in parameter order. It also implements setViewModel, which
 * records the model and schedules a rebind that wires three click listeners to it. Other code
 * reads the views directly; only the view model goes through the binding's update cycle.
 */
package com.obvadex.list.loop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.list.loop.viewmodel.ListLoopViewModel;

/**
 * Binding of fragment_list_loop2; variable viewModel (领金币、去兑换、去商城).
 */
public abstract class FragmentListLoop2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivMidMain;

  @NonNull
  public final LinearLayout llGetGoin;

  @NonNull
  public final LinearLayout llGoldAndActive;

  @NonNull
  public final LinearLayout llNeedActive;

  @NonNull
  public final LinearLayout llNeedDiamond;

  @NonNull
  public final ProgressBar pbActive;

  @NonNull
  public final ProgressBar pbDiamond;

  @NonNull
  public final ProgressBar pbGold;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvKeduihuan;

  @NonNull
  public final TextView tvPbActive;

  @NonNull
  public final TextView tvPbDiamond;

  @NonNull
  public final TextView tvPbGold;

  @NonNull
  public final TextView tvSkinName;

  @NonNull
  public final TextView tvSkinactive;

  @NonNull
  public final TextView tvSkindiamond;

  @NonNull
  public final TextView tvSkinreward;

  @NonNull
  public final TextView tvToMall;

  @NonNull
  public final TextView tvUserActive;

  @NonNull
  public final TextView tvUserScore;

  /**
   * Written only through setViewModel; the Impl reads it in executeBindings, and a null value
   * there removes the click listeners.
   */
  @Nullable
  protected ListLoopViewModel mViewModel;

  /**
   * The argument order must match the slot order in the Impl's sViewsWithIds, because the Impl
   * passes bindings[1] through bindings[21] by position.
   */
  protected FragmentListLoop2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAd, ImageView ivMidMain, LinearLayout llGetGoin, LinearLayout llGoldAndActive,
      LinearLayout llNeedActive, LinearLayout llNeedDiamond, ProgressBar pbActive, ProgressBar pbDiamond,
      ProgressBar pbGold, RecyclerView rv, TextView tvKeduihuan, TextView tvPbActive, TextView tvPbDiamond,
      TextView tvPbGold, TextView tvSkinName, TextView tvSkinactive, TextView tvSkindiamond,
      TextView tvSkinreward, TextView tvToMall, TextView tvUserActive, TextView tvUserScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
    this.ivMidMain = ivMidMain;
    this.llGetGoin = llGetGoin;
    this.llGoldAndActive = llGoldAndActive;
    this.llNeedActive = llNeedActive;
    this.llNeedDiamond = llNeedDiamond;
    this.pbActive = pbActive;
    this.pbDiamond = pbDiamond;
    this.pbGold = pbGold;
    this.rv = rv;
    this.tvKeduihuan = tvKeduihuan;
    this.tvPbActive = tvPbActive;
    this.tvPbDiamond = tvPbDiamond;
    this.tvPbGold = tvPbGold;
    this.tvSkinName = tvSkinName;
    this.tvSkinactive = tvSkinactive;
    this.tvSkindiamond = tvSkindiamond;
    this.tvSkinreward = tvSkinreward;
    this.tvToMall = tvToMall;
    this.tvUserActive = tvUserActive;
    this.tvUserScore = tvUserScore;
  }

  /**
   * Implemented by the Impl, which also sends setVariable calls with BindingIds.viewModel here.
   */
  public abstract void setViewModel(@Nullable ListLoopViewModel viewModel);
}
