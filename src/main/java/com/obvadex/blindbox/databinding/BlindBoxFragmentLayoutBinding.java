package com.obvadex.blindbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for blind_box_fragment_layout, which has no views with ids.
 */
public abstract class BlindBoxFragmentLayoutBinding extends ViewDataBinding {
  public BlindBoxFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
