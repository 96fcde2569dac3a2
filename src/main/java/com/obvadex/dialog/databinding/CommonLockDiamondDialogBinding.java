/*
 * Holds typed references to the five id-bearing views of the lock-diamond dialog layout. The
 * concrete subclass finds them and passes them in. The layout has no title or content text view
 * among them.
 */
package com.obvadex.dialog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for common_lock_diamond_dialog (LockDiamondDialog).
 */
public abstract class CommonLockDiamondDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBtn;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlAdDiv;

    @NonNull
    public final RelativeLayout rlAdDivBg;

    @NonNull
    public final TextView tvCancel;

    /**
     * Views arrive in slot order 1 to 5. _localFieldCount passes through to the base class, and
     * the subclass gives 0 since it observes nothing.
     */
    protected CommonLockDiamondDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivBtn, ImageView ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBtn = ivBtn;
        this.ivClose = ivClose;
        this.rlAdDiv = rlAdDiv;
        this.rlAdDivBg = rlAdDivBg;
        this.tvCancel = tvCancel;
    }
}
