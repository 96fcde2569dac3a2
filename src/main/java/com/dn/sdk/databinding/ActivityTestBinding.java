/*
 * Abstract binding of activity_test that exposes nine buttons and a FrameLayout container as final
 * fields. Instances come only from the static methods: inflate creates the layout and lets the
 * module mapper build ActivityTestBindingImpl, while bind wraps an already inflated view of this
 * layout. Callers then reach every view through the fields without findViewById.
 */
package com.dn.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dn.sdk.R;

/**
 * Binding of activity_test.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFullVideoPre;

  @NonNull
  public final Button btnFullVideoShow;

  @NonNull
  public final Button btnLoad;

  @NonNull
  public final Button btnLoadFull;

  @NonNull
  public final Button btnLoadInterstitial;

  @NonNull
  public final Button btnLoadNewsFeedRender;

  @NonNull
  public final Button btnLoadNewsFeedTemplate;

  @NonNull
  public final Button btnRewardVideoPre;

  @NonNull
  public final Button btnRewardVideoShow;

  @NonNull
  public final FrameLayout container;

  /**
   * Parameter order must match slots 1 to 10 as ActivityTestBindingImpl passes them; reordering
   * here alone binds buttons to the wrong fields.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFullVideoPre,
      Button btnFullVideoShow,
      Button btnLoad,
      Button btnLoadFull,
      Button btnLoadInterstitial,
      Button btnLoadNewsFeedRender,
      Button btnLoadNewsFeedTemplate,
      Button btnRewardVideoPre,
      Button btnRewardVideoShow,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFullVideoPre = btnFullVideoPre;
    this.btnFullVideoShow = btnFullVideoShow;
    this.btnLoad = btnLoad;
    this.btnLoadFull = btnLoadFull;
    this.btnLoadInterstitial = btnLoadInterstitial;
    this.btnLoadNewsFeedRender = btnLoadNewsFeedRender;
    this.btnLoadNewsFeedTemplate = btnLoadNewsFeedTemplate;
    this.btnRewardVideoPre = btnRewardVideoPre;
    this.btnRewardVideoShow = btnRewardVideoShow;
    this.container = container;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; with attachToRoot false it only supplies layout params, and the view is
    // returned unattached.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    // Routed through the mapper, which throws if the view's root tag is not
    // layout/activity_test_0.
    return (ActivityTestBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_test);
  }
}
