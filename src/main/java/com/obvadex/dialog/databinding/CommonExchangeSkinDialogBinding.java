/*
 * Holds typed references to the seven id-bearing views of the coin exchange dialog layout. The
 * concrete subclass finds them and passes them in. Unlike the ViewDataBinding-based bindings here,
 * it builds on PlainLayoutBinding, whose constructor takes only the binding component and the
 * root, with no local field count.
 */
package com.obvadex.dialog.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.zalsabex.mall.databinding.PlainLayoutBinding;

/**
 * Binding of common_exchange_skin_dialog (the coin exchange dialog): its views, no variables.
 */
public abstract class CommonExchangeSkinDialogBinding extends PlainLayoutBinding {
    @NonNull
    public final ImageView adDivClose;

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
    public final TextView tvContent;

    /**
     * Parameter order follows the subclass's slots 1 to 7, from adDivClose first to tvContent
     * last. Reordering either side without the other would mismatch the casts there.
     */
    protected CommonExchangeSkinDialogBinding(Object bindingComponent, View root, ImageView adDivClose, TextView ivBtn, ImageView ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg, TextView tvCancel, TextView tvContent) {
        super(bindingComponent, root);
        this.adDivClose = adDivClose;
        this.ivBtn = ivBtn;
        this.ivClose = ivClose;
        this.rlAdDiv = rlAdDiv;
        this.rlAdDivBg = rlAdDivBg;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
    }
}
