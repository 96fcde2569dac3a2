/*
 * Abstract binding of one deep-task row. It keeps final fields for the row's seven views and four
 * bindable variables: a view model, the task, a visibility flag and a progress value. Each
 * variable is set through an abstract setter that a concrete binding implements.
 */
package com.obvadex.module.integral.list.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.module.integral.list.bean.IntegralActiveChildDto;
import com.obvadex.module.integral.list.viewmodel.IntegralListViewModel;
import com.shehuan.niv.NiceImageView;

/**
 * Binding of viewitem_integral_list_to_active2_view (one deep-task row).
 */
public abstract class ViewitemIntegralListToActive2ViewBinding extends ViewDataBinding {
  @NonNull
  public final NiceImageView ivMain;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlDivBtn;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the value last set for the view model, the first of the four bindable variables.
   */
  @Bindable
  protected IntegralListViewModel mVm;

  @Bindable
  protected IntegralActiveChildDto mDatabean;

  @Bindable
  protected Boolean mIsVisiable;

  /**
   * Boxed and nullable like the other variables, matching setters that accept null.
   */
  @Bindable
  protected Integer mProgress;

  /**
   * Stores the views found by the subclass; the parameters follow the order of the fields.
   */
  protected ViewitemIntegralListToActive2ViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NiceImageView ivMain, LinearLayout llTitle, ProgressBar pb, RelativeLayout rlDivBtn,
      TextView tvBtn, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.llTitle = llTitle;
    this.pb = pb;
    this.rlDivBtn = rlDivBtn;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract so the concrete binding decides how a new value updates the views.
   */
  public abstract void setVm(@Nullable IntegralListViewModel vm);

  public abstract void setDatabean(@Nullable IntegralActiveChildDto databean);

  public abstract void setIsVisiable(@Nullable Boolean isVisiable);

  public abstract void setProgress(@Nullable Integer progress);
}
