/*
 * Abstract binding of activity_news_feed that exposes its one RecyclerView. The static inflate and
 * bind methods return the module's BindingImpl, found through the default component and the layout
 * mapper.
 */
package com.dn.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.sdk.R;

/**
 * Binding of activity_news_feed.
 */
public abstract class ActivityNewsFeedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  protected ActivityNewsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  @NonNull
  public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ActivityNewsFeedBinding>inflateInternal(inflater, R.layout.activity_news_feed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewsFeedBinding bind(@NonNull View view) {
    // Works on an already inflated view, and fails if that view's root tag is not this layout's
    // tag.
    return (ActivityNewsFeedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_news_feed);
  }
}
