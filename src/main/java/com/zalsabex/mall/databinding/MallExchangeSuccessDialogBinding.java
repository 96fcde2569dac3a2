/*
 * Keeps the exchange-success dialog's close button, two ad containers and message text. No values
 * are bound, so the binding only holds view references.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Binding of mall_exchange_success_dialog (the exchange-success dialog): its views, no variables.
 */
public abstract class MallExchangeSuccessDialogBinding extends PlainLayoutBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlAdDiv;

    @NonNull
    public final RelativeLayout rlAdDivBg;

    @NonNull
    public final TextView tvContent;

    /**
     * The views arrive found and cast by the Impl subclass; the fields never change afterwards.
     */
    protected MallExchangeSuccessDialogBinding(Object bindingComponent, View root, ImageView ivClose, RelativeLayout rlAdDiv, RelativeLayout rlAdDivBg, TextView tvContent) {
        super(bindingComponent, root);
        this.ivClose = ivClose;
        this.rlAdDiv = rlAdDiv;
        this.rlAdDivBg = rlAdDivBg;
        this.tvContent = tvContent;
    }
}
