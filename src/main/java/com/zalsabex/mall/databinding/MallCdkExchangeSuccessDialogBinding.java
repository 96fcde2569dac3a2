/*
 * Declares the typed binding for the exchange-success dialog. It holds a list, a close icon, a
 * scroll view, a quantity text, and the nested binding of the included link layout. No variables
 * are declared; the subclass only keeps the included binding in step with this one.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for mall_cdk_exchange_success_dialog: the keys just exchanged; includeOne holds the redeem link.
 */
public abstract class MallCdkExchangeSuccessDialogBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView exchangeRecyclerView;

    /**
     * Holds a binding rather than a view; the link layout's own views are reached through it.
     */
    @NonNull
    public final MallCdkExchangeUrlLayoutBinding includeOne;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ScrollView scrollViewAction;

    @NonNull
    public final TextView tvSignInQuantity;

    protected MallCdkExchangeSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView exchangeRecyclerView, MallCdkExchangeUrlLayoutBinding includeOne, ImageView ivClose, ScrollView scrollViewAction, TextView tvSignInQuantity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeRecyclerView = exchangeRecyclerView;
        this.includeOne = includeOne;
        this.ivClose = ivClose;
        this.scrollViewAction = scrollViewAction;
        this.tvSignInQuantity = tvSignInQuantity;
        // Registers the included binding as a child of this one in the base class.
        setContainedBinding(this.includeOne);
    }
}
