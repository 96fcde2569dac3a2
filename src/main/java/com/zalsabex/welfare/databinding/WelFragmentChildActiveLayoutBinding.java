/*
 * Declares the binding for the balance row. It holds the three views with ids, the two layout
 * variables and the factory methods. Every inflate overload passes this layout id to
 * ViewDataBinding.inflateInternal. The bind overloads bind a view that has already been inflated.
 * The concrete subclass implements the two setters and decides which views each change redraws.
 */
package com.zalsabex.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.welfare.R;
import com.zalsabex.welfare.bean.WelfareBean;
import com.zalsabex.welfare.viewModel.WelFareViewModel;

/**
 * Binding for wel_fragment_child_active_layout: the balances of welfareBean and the treasure chest, which
 * calls viewModel.openTheTreasureChestClick().
 */
public abstract class WelFragmentChildActiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlPieceTreasureChest;

  @NonNull
  public final TextView tvUserActive;

  @NonNull
  public final TextView tvUserScore;

  /**
   * Written only by the subclass setter, which also registers the bean so its property events
   * reach the binding.
   */
  @Bindable
  protected WelfareBean mWelfareBean;

  /**
   * Read when the chest is tapped rather than bound to a view, so it may be set before or after
   * the bean.
   */
  @Bindable
  protected WelFareViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable variables the subclass watches; the concrete
   * class passes 1, for welfareBean.
   */
  public WelFragmentChildActiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlPieceTreasureChest, TextView tvUserActive, TextView tvUserScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlPieceTreasureChest = rlPieceTreasureChest;
    this.tvUserActive = tvUserActive;
    this.tvUserScore = tvUserScore;
  }

  public abstract void setWelfareBean(@Nullable WelfareBean welfareBean);

  @Nullable
  public WelfareBean getWelfareBean() {
    return mWelfareBean;
  }

  public abstract void setViewModel(@Nullable WelFareViewModel viewModel);

  @Nullable
  public WelFareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WelFragmentChildActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelFragmentChildActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelFragmentChildActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the next method. This layout id is passed so the
    // library creates the binding that matches the layout.
    return ViewDataBinding.<WelFragmentChildActiveLayoutBinding>inflateInternal(inflater, R.layout.wel_fragment_child_active_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WelFragmentChildActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<WelFragmentChildActiveLayoutBinding>inflateInternal(inflater, R.layout.wel_fragment_child_active_layout, null, false, component);
  }

  public static WelFragmentChildActiveLayoutBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as one found inside a larger hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelFragmentChildActiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to have been inflated from this layout, since the result is cast to
    // this type.
    return (WelFragmentChildActiveLayoutBinding)bind(component, view, R.layout.wel_fragment_child_active_layout);
  }
}
