/*
 * Abstract holder for the blind_item_blind layout that exposes fifteen views as final non-null
 * fields and provides static inflate and bind entry points. Every entry point routes through
 * ViewDataBinding with a DataBindingComponent: inflateInternal inflates the layout by id, and bind
 * attaches to a view that already exists. BlindItemBlindBindingImpl fills the fields by passing
 * cast views into the constructor.
 */
package com.obvadex.blindbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.obvadex.blindbox.R;
import com.obvadex.blindbox.view.AutoPollRecyclerView;
import com.obvadex.common.views.GradientTextView;

public abstract class BlindItemBlindBinding extends ViewDataBinding {
  @NonNull
  public final TextView blindTextview3;

  @NonNull
  public final TextView blindTextview4;

  @NonNull
  public final ConstraintLayout ctlTop;

  /**
   * Typed as this app's AutoPollRecyclerView, so the layout must declare that class or the cast in
   * BlindItemBlindBindingImpl fails.
   */
  @NonNull
  public final AutoPollRecyclerView ervBottom;

  /**
   * Typed as Epoxy's EpoxyRecyclerView; the same cast rule applies as for ervBottom.
   */
  @NonNull
  public final EpoxyRecyclerView ervCard;

  @NonNull
  public final GradientTextView gtvName;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlOpenCoin;

  @NonNull
  public final RelativeLayout rlOpenFree;

  @NonNull
  public final TextView tvConsumNumber;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final GradientTextView tvOpenText;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final RecyclerView vmvNotify;

  /**
   * Each view argument is stored unchanged. The caller decides which bindings slot feeds which
   * parameter, so reordering these parameters means reordering the casts in
   * BlindItemBlindBindingImpl too.
   */
  public BlindItemBlindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView blindTextview3, TextView blindTextview4, ConstraintLayout ctlTop,
      AutoPollRecyclerView ervBottom, EpoxyRecyclerView ervCard, GradientTextView gtvName,
      ImageView ivLeft, ImageView ivRight, RelativeLayout rlOpenCoin, RelativeLayout rlOpenFree,
      TextView tvConsumNumber, TextView tvEmpty, GradientTextView tvOpenText, TextView tvReset,
      RecyclerView vmvNotify) {
    // _localFieldCount is the number of observable fields this binding watches;
    // BlindItemBlindBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.blindTextview3 = blindTextview3;
    this.blindTextview4 = blindTextview4;
    this.ctlTop = ctlTop;
    this.ervBottom = ervBottom;
    this.ervCard = ervCard;
    this.gtvName = gtvName;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlOpenCoin = rlOpenCoin;
    this.rlOpenFree = rlOpenFree;
    this.tvConsumNumber = tvConsumNumber;
    this.tvEmpty = tvEmpty;
    this.tvOpenText = tvOpenText;
    this.tvReset = tvReset;
    this.vmvNotify = vmvNotify;
  }

  @NonNull
  public static BlindItemBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered on DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BlindItemBlindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false,
    // so the returned view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlindItemBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.blind_item_blind and returns the binding created for it.
    // When attachToRoot is true, the inflated view is also added to root.
    return ViewDataBinding.<BlindItemBlindBinding>inflateInternal(inflater, R.layout.blind_item_blind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BlindItemBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlindItemBlindBinding>inflateInternal(inflater, R.layout.blind_item_blind, null, false, component);
  }

  /**
   * Binds to a view of this layout that is already inflated instead of inflating a new one.
   */
  public static BlindItemBlindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlindItemBlindBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for blind_item_blind, and the cast relies on the
    // view actually coming from that layout.
    return (BlindItemBlindBinding)bind(component, view, R.layout.blind_item_blind);
  }
}
