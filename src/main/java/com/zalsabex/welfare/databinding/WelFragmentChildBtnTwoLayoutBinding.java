/*
 * Declares the binding for the two exchange buttons. It holds both text views, the layout
 * variables welfarBean and viewModel, and factory methods that inflate or bind this layout id. The
 * concrete subclass implements the setters, formats the rate texts and makes each button call the
 * view model.
 */
package com.zalsabex.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for wel_fragment_child_btn_two_layout: the two exchange buttons with the rates of welfarBean,
 * calling viewModel.onClickExchange(1) and (2).
 */
public abstract class WelFragmentChildBtnTwoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvActiveToGold;

  @NonNull
  public final TextView tvGoldToActive;

  /**
   * This variable's id is BR.welfarBean, which is a different id from BR.welfareBean in the
   * balance layout. Code that sets variables by id must use this one here.
   */
  @Bindable
  protected WelfareBean mWelfarBean;

  /**
   * Read only when a button is tapped.
   */
  @Bindable
  protected WelFareViewModel mViewModel;

  /**
   * The concrete class passes 0 for _localFieldCount because it observes no variable.
   */
  public WelFragmentChildBtnTwoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvActiveToGold, TextView tvGoldToActive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvActiveToGold = tvActiveToGold;
    this.tvGoldToActive = tvGoldToActive;
  }

  public abstract void setWelfarBean(@Nullable WelfareBean welfarBean);

  @Nullable
  public WelfareBean getWelfarBean() {
    return mWelfarBean;
  }

  public abstract void setViewModel(@Nullable WelFareViewModel viewModel);

  @Nullable
  public WelFareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WelFragmentChildBtnTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelFragmentChildBtnTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelFragmentChildBtnTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the next method, with this layout id, so the library
    // creates the matching binding.
    return ViewDataBinding.<WelFragmentChildBtnTwoLayoutBinding>inflateInternal(inflater, R.layout.wel_fragment_child_btn_two_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WelFragmentChildBtnTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root view.
    return ViewDataBinding.<WelFragmentChildBtnTwoLayoutBinding>inflateInternal(inflater, R.layout.wel_fragment_child_btn_two_layout, null, false, component);
  }

  public static WelFragmentChildBtnTwoLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelFragmentChildBtnTwoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from this layout, since the result is cast to this type.
    return (WelFragmentChildBtnTwoLayoutBinding)bind(component, view, R.layout.wel_fragment_child_btn_two_layout);
  }
}
