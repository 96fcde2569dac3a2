/*
 * Abstract binding for main_activity_receive_awards. It holds the four views with ids (a close
 * text, a background image, an ad container and its background) and a BonusSkinBean variable set
 * by the concrete class. The static inflate and bind methods return that concrete class through
 * DataBindingUtil's default component.
 */
package com.synevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synevia.main.R;
import com.synevia.main.bean.BonusSkinBean;

/**
 * Binding of main_activity_receive_awards (the new-user red envelope).
 */
public abstract class MainActivityReceiveAwardsBinding extends ViewDataBinding {

  @NonNull
  public final TextView ivClose2;

  @NonNull
  public final ImageView ivNewBg;

  @NonNull
  public final FrameLayout rlAdDiv2;

  @NonNull
  public final RelativeLayout rlAdDivBg2;

  /**
   * Holds the last bean passed to setBonusSkinBean; null until one is set.
   */
  @Bindable
  protected BonusSkinBean mBonusSkinBean;

  protected MainActivityReceiveAwardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose2, ImageView ivNewBg, FrameLayout rlAdDiv2, RelativeLayout rlAdDivBg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose2 = ivClose2;
    this.ivNewBg = ivNewBg;
    this.rlAdDiv2 = rlAdDiv2;
    this.rlAdDivBg2 = rlAdDivBg2;
  }

  /**
   * The concrete setter only stores the bean and notifies listeners; nothing in the layout is
   * redrawn from it.
   */
  public abstract void setBonusSkinBean(@Nullable BonusSkinBean bonusSkinBean);

  @Nullable
  public BonusSkinBean getBonusSkinBean() {
    return mBonusSkinBean;
  }

  @NonNull
  public static MainActivityReceiveAwardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MainActivityReceiveAwardsBinding>inflateInternal(inflater, R.layout.main_activity_receive_awards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityReceiveAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root that the caller must attach.
    return inflate(inflater, null, false);
  }

  public static MainActivityReceiveAwardsBinding bind(@NonNull View view) {
    // The cast holds when view was inflated from main_activity_receive_awards.
    return (MainActivityReceiveAwardsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_activity_receive_awards);
  }
}
