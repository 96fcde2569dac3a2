/*
 * Holds typed references to the seven id-bearing views of the get-diamond layout, including a body
 * text view next to the title. The concrete subclass locates the views and passes them in once.
 * The fields are final after that.
 */
package com.obvadex.dialog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for common_cdk_get_diamond (GetDiamondDialog).
 */
public abstract class CommonCdkGetDiamondBinding extends ViewDataBinding {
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

    @NonNull
    public final TextView tvContentBody;

    @NonNull
    public final TextView tvContentTiele;

    /**
     * Parameter order matches the subclass's slots 1 to 7: tvContentBody comes from slot 6 and
     * tvContentTiele from slot 7. Swapping them here would put the body text into the title field.
     */
    protected CommonCdkGetDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivBtn, ImageView ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg, TextView tvCancel, TextView tvContentBody, TextView tvContentTiele) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBtn = ivBtn;
        this.ivClose = ivClose;
        this.rlAdDiv = rlAdDiv;
        this.rlAdDivBg = rlAdDivBg;
        this.tvCancel = tvCancel;
        this.tvContentBody = tvContentBody;
        this.tvContentTiele = tvContentTiele;
    }
}
