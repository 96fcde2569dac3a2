/*
 * Abstract binding for main_back_pressed_dialog that exposes six views with ids as final fields:
 * four texts, an ad container and its background. The static inflate and bind methods return the
 * concrete class through DataBindingUtil's default component.
 */
package com.synevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synevia.main.R;

/**
 * Binding of main_back_pressed_dialog.
 */
public abstract class MainBackPressedDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView adDivClose;

  @NonNull
  public final TextView dialogConfrimBtn;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView ivCloseTwo;

  @NonNull
  public final FrameLayout rlAdDiv;

  @NonNull
  public final RelativeLayout rlAdDivBg;

  protected MainBackPressedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adDivClose,
      TextView dialogConfrimBtn,
      TextView ivClose,
      TextView ivCloseTwo,
      FrameLayout rlAdDiv,
      RelativeLayout rlAdDivBg) {
    // The parent is set up first; the six views are then stored as passed, in the order the
    // constructor lists them.
    super(_bindingComponent, _root, _localFieldCount);
    this.adDivClose = adDivClose;
    this.dialogConfrimBtn = dialogConfrimBtn;
    this.ivClose = ivClose;
    this.ivCloseTwo = ivCloseTwo;
    this.rlAdDiv = rlAdDiv;
    this.rlAdDivBg = rlAdDivBg;
  }

  @NonNull
  public static MainBackPressedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<MainBackPressedDialogBinding>inflateInternal(inflater, R.layout.main_back_pressed_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainBackPressedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent at all, the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static MainBackPressedDialogBinding bind(@NonNull View view) {
    // The cast holds when view was inflated from main_back_pressed_dialog.
    return (MainBackPressedDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_back_pressed_dialog);
  }
}
