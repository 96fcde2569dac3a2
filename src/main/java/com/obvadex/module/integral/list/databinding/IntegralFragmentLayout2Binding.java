/*
 * Abstract binding for integral_fragment_layout2 that holds its loading view and its list. The
 * Impl subclass finds both in the inflated root and passes them up.
 */
package com.obvadex.module.integral.list.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of integral_fragment_layout2.
 */
public abstract class IntegralFragmentLayout2Binding extends ViewDataBinding {
  @NonNull
  public final View pb;

  @NonNull
  public final RecyclerView rv;

  /**
   * The views arrive already found; this class only stores them in final fields.
   */
  protected IntegralFragmentLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View pb, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.rv = rv;
  }
}
