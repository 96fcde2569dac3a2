/*
 * Exposes the four text views of the people-guide dialog layout as final fields and offers two
 * ways to get a binding: inflate the layout fresh, or bind a view tree already inflated from it.
 * Both ways go through the default binding component, so the registered mapper for
 * R.layout.main_dialog_people_guide picks the concrete binding.
 */
package com.synevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synevia.main.R;

/**
 * Binding of main_dialog_people_guide.
 */
public abstract class MainDialogPeopleGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  protected MainDialogPeopleGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvContent,
      TextView tvSure,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MainDialogPeopleGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MainDialogPeopleGuideBinding>inflateInternal(inflater, R.layout.main_dialog_people_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainDialogPeopleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated tree unattached, and the caller
    // places the root itself.
    return inflate(inflater, null, false);
  }

  public static MainDialogPeopleGuideBinding bind(@NonNull View view) {
    return (MainDialogPeopleGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_dialog_people_guide);
  }
}
