/*
 * Declares the typed binding for the included link layout: three text views stored by the
 * protected constructor, and no variables. The success dialog's binding holds it as includeOne.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for mall_cdk_exchange_url_layout: the redeem link, its copy button and the how-to link.
 */
public abstract class MallCdkExchangeUrlLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAccess;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCopy;

    /**
     * The views come from the subclass, already found and cast.
     */
    protected MallCdkExchangeUrlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAccess, TextView tvContent, TextView tvCopy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAccess = tvAccess;
        this.tvContent = tvContent;
        this.tvCopy = tvCopy;
    }
}
