/*
 * Gives typed access to the 47 views of the blind_altas_active_activity layout. Every field is
 * final and filled once by the constructor, which a subclass calls with views it has already
 * looked up. The class declares no variables and no abstract setters, so it holds nothing but
 * these view references.
 */
package com.obvadex.blindbox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.BaseTitleBar;

/**
 * Binding for blind_altas_active_activity: the title bar, the nine cells of the 3×3 grid with their parts, and the try button.
 */
public abstract class BlindAltasActiveActivityBinding extends ViewDataBinding {
  /**
   * ctl1 to ctl9 are the nine cell containers; the trailing digit ties fields together, so ctl3,
   * ctlContent3, ivHind3, ivIconSelect3 and tvDesc3 belong to the same cell and are mapped in that
   * order.
   */
  @NonNull
  public final ConstraintLayout ctl1;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final ConstraintLayout ctl3;

  @NonNull
  public final ConstraintLayout ctl4;

  @NonNull
  public final ConstraintLayout ctl5;

  @NonNull
  public final ConstraintLayout ctl6;

  @NonNull
  public final ConstraintLayout ctl7;

  @NonNull
  public final ConstraintLayout ctl8;

  @NonNull
  public final ConstraintLayout ctl9;

  /**
   * One per cell, mapped in the slot just after its cell's ctl field.
   */
  @NonNull
  public final ConstraintLayout ctlContent1;

  @NonNull
  public final ConstraintLayout ctlContent2;

  @NonNull
  public final ConstraintLayout ctlContent3;

  @NonNull
  public final ConstraintLayout ctlContent4;

  @NonNull
  public final ConstraintLayout ctlContent5;

  @NonNull
  public final ConstraintLayout ctlContent6;

  @NonNull
  public final ConstraintLayout ctlContent7;

  @NonNull
  public final ConstraintLayout ctlContent8;

  @NonNull
  public final ConstraintLayout ctlContent9;

  /**
   * One per cell, mapped right after that cell's ctlContent field.
   */
  @NonNull
  public final ImageView ivHind1;

  @NonNull
  public final ImageView ivHind2;

  @NonNull
  public final ImageView ivHind3;

  @NonNull
  public final ImageView ivHind4;

  @NonNull
  public final ImageView ivHind5;

  @NonNull
  public final ImageView ivHind6;

  @NonNull
  public final ImageView ivHind7;

  @NonNull
  public final ImageView ivHind8;

  @NonNull
  public final ImageView ivHind9;

  /**
   * One per cell, mapped between that cell's ivHind and tvDesc fields.
   */
  @NonNull
  public final ImageView ivIconSelect1;

  @NonNull
  public final ImageView ivIconSelect2;

  @NonNull
  public final ImageView ivIconSelect3;

  @NonNull
  public final ImageView ivIconSelect4;

  @NonNull
  public final ImageView ivIconSelect5;

  @NonNull
  public final ImageView ivIconSelect6;

  @NonNull
  public final ImageView ivIconSelect7;

  @NonNull
  public final ImageView ivIconSelect8;

  @NonNull
  public final ImageView ivIconSelect9;

  /**
   * The only view outside the grid besides tvTry; it takes the first slot after the root.
   */
  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * One per cell and the last of that cell's five views.
   */
  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final TextView tvDesc6;

  @NonNull
  public final TextView tvDesc7;

  @NonNull
  public final TextView tvDesc8;

  @NonNull
  public final TextView tvDesc9;

  /**
   * Mapped last, after all nine cells.
   */
  @NonNull
  public final TextView tvTry;

  /**
   * Parameters come in the fields' alphabetical order, not layout order, so a subclass must pass
   * each view in exactly this position or fields of the same type get swapped silently.
   */
  public BlindAltasActiveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctl1,
      ConstraintLayout ctl2,
      ConstraintLayout ctl3,
      ConstraintLayout ctl4,
      ConstraintLayout ctl5,
      ConstraintLayout ctl6,
      ConstraintLayout ctl7,
      ConstraintLayout ctl8,
      ConstraintLayout ctl9,
      ConstraintLayout ctlContent1,
      ConstraintLayout ctlContent2,
      ConstraintLayout ctlContent3,
      ConstraintLayout ctlContent4,
      ConstraintLayout ctlContent5,
      ConstraintLayout ctlContent6,
      ConstraintLayout ctlContent7,
      ConstraintLayout ctlContent8,
      ConstraintLayout ctlContent9,
      ImageView ivHind1,
      ImageView ivHind2,
      ImageView ivHind3,
      ImageView ivHind4,
      ImageView ivHind5,
      ImageView ivHind6,
      ImageView ivHind7,
      ImageView ivHind8,
      ImageView ivHind9,
      ImageView ivIconSelect1,
      ImageView ivIconSelect2,
      ImageView ivIconSelect3,
      ImageView ivIconSelect4,
      ImageView ivIconSelect5,
      ImageView ivIconSelect6,
      ImageView ivIconSelect7,
      ImageView ivIconSelect8,
      ImageView ivIconSelect9,
      BaseTitleBar titleBar,
      TextView tvDesc1,
      TextView tvDesc2,
      TextView tvDesc3,
      TextView tvDesc4,
      TextView tvDesc5,
      TextView tvDesc6,
      TextView tvDesc7,
      TextView tvDesc8,
      TextView tvDesc9,
      TextView tvTry) {
    // The third argument is the number of observed local fields; the implementation passes 0
    // because nothing here is observable.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignment, so a null argument would leave a field declared NonNull holding null.
    this.ctl1 = ctl1;
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.ctl4 = ctl4;
    this.ctl5 = ctl5;
    this.ctl6 = ctl6;
    this.ctl7 = ctl7;
    this.ctl8 = ctl8;
    this.ctl9 = ctl9;
    this.ctlContent1 = ctlContent1;
    this.ctlContent2 = ctlContent2;
    this.ctlContent3 = ctlContent3;
    this.ctlContent4 = ctlContent4;
    this.ctlContent5 = ctlContent5;
    this.ctlContent6 = ctlContent6;
    this.ctlContent7 = ctlContent7;
    this.ctlContent8 = ctlContent8;
    this.ctlContent9 = ctlContent9;
    this.ivHind1 = ivHind1;
    this.ivHind2 = ivHind2;
    this.ivHind3 = ivHind3;
    this.ivHind4 = ivHind4;
    this.ivHind5 = ivHind5;
    this.ivHind6 = ivHind6;
    this.ivHind7 = ivHind7;
    this.ivHind8 = ivHind8;
    this.ivHind9 = ivHind9;
    this.ivIconSelect1 = ivIconSelect1;
    this.ivIconSelect2 = ivIconSelect2;
    this.ivIconSelect3 = ivIconSelect3;
    this.ivIconSelect4 = ivIconSelect4;
    this.ivIconSelect5 = ivIconSelect5;
    this.ivIconSelect6 = ivIconSelect6;
    this.ivIconSelect7 = ivIconSelect7;
    this.ivIconSelect8 = ivIconSelect8;
    this.ivIconSelect9 = ivIconSelect9;
    this.titleBar = titleBar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvDesc6 = tvDesc6;
    this.tvDesc7 = tvDesc7;
    this.tvDesc8 = tvDesc8;
    this.tvDesc9 = tvDesc9;
    this.tvTry = tvTry;
  }
}
