/*
 * Declares the welfare page binding: seven view fields, two of them nested bindings, and four
 * bindable variables (view model, welfare bean, integral task bean, notice list) whose setters are
 * abstract and are implemented by WelfareFragmentLayoutBindingImpl. Getters return whatever was
 * last set, possibly null. The constructor registers both includes as contained bindings so they
 * are driven from this one, and the static inflate and bind methods resolve
 * welfare_fragment_layout.
 */
package com.zalsabex.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.welfare.R;
import com.zalsabex.welfare.bean.IntegralTaskBean;
import com.zalsabex.welfare.bean.WelfareBean;
import com.zalsabex.welfare.viewModel.WelFareViewModel;

import java.util.List;

/**
 * Binding for welfare_fragment_layout. includeOne and includeTwoTwo are the nested bindings of the
 * balance/chest row and the exchange buttons; they get welfareBean and viewModel from this binding.
 */
public abstract class WelfareFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bannerRl;

  /**
   * Nested binding of wel_fragment_child_active_layout; WelFareViewModel reads its
   * rlPieceTreasureChest to shake the chest.
   */
  @NonNull
  public final WelFragmentChildActiveLayoutBinding includeOne;

  @NonNull
  public final WelFragmentChildBtnTwoLayoutBinding includeTwoTwo;

  /**
   * Rows are added and removed by WelFareViewModel.showTaskList, not by binding expressions.
   */
  @NonNull
  public final LinearLayout llTaskList;

  @NonNull
  public final FrameLayout myAdContainer;

  /**
   * Shown only while the integral task bean has a positive count; the Impl sets it GONE otherwise.
   */
  @NonNull
  public final TextView tvIntegralTask;

  /**
   * Gets the notice lines joined into one string by the Impl.
   */
  @NonNull
  public final TextView tvNotice;

  /**
   * Protected so the Impl setters can store into it; writing it directly skips the dirty bits, and
   * the views would not update.
   */
  @Bindable
  protected WelFareViewModel mViewModel;

  @Bindable
  protected WelfareBean mWelfareBean;

  @Bindable
  protected IntegralTaskBean mIntegralTaskBean;

  @Bindable
  protected List<String> mActionList;

  public WelfareFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout bannerRl, WelFragmentChildActiveLayoutBinding includeOne, WelFragmentChildBtnTwoLayoutBinding includeTwoTwo, LinearLayout llTaskList, FrameLayout myAdContainer, TextView tvIntegralTask, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRl = bannerRl;
    this.includeOne = includeOne;
    this.includeTwoTwo = includeTwoTwo;
    this.llTaskList = llTaskList;
    this.myAdContainer = myAdContainer;
    this.tvIntegralTask = tvIntegralTask;
    this.tvNotice = tvNotice;
    // A contained binding passes its rebind requests up to this one, so the includes update in the
    // same pass as the page.
    setContainedBinding(this.includeOne);
    setContainedBinding(this.includeTwoTwo);
  }

  /**
   * The Impl stores the value, sets its dirty bit and requests a rebind; views change on the next
   * executeBindings, not at once.
   */
  public abstract void setViewModel(@Nullable WelFareViewModel viewModel);

  @Nullable
  public WelFareViewModel getViewModel() {
    // Last value given to setViewModel, or null before any.
    return mViewModel;
  }

  public abstract void setWelfareBean(@Nullable WelfareBean welfareBean);

  @Nullable
  public WelfareBean getWelfareBean() {
    return mWelfareBean;
  }

  public abstract void setIntegralTaskBean(@Nullable IntegralTaskBean integralTaskBean);

  @Nullable
  public IntegralTaskBean getIntegralTaskBean() {
    return mIntegralTaskBean;
  }

  /**
   * Any list is accepted; a null one clears tvNotice.
   */
  public abstract void setActionList(@Nullable List<String> actionList);

  @Nullable
  public List<String> getActionList() {
    return mActionList;
  }

  @NonNull
  public static WelfareFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelfareFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelfareFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WelfareFragmentLayoutBinding>inflateInternal(inflater, R.layout.welfare_fragment_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WelfareFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WelfareFragmentLayoutBinding>inflateInternal(inflater, R.layout.welfare_fragment_layout, null, false, component);
  }

  public static WelfareFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelfareFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from welfare_fragment_layout.
    return (WelfareFragmentLayoutBinding)bind(component, view, R.layout.welfare_fragment_layout);
  }
}
