/*
 * Declares the panic-buy header's picture, countdown, session and quota views and its one bound
 * value, the panic-buy data. The setter is left to the Impl subclass, which observes the data; the
 * getter returns whatever was last set.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.mall.bean.PanicBuyBean;

/**
 * Binding of mall_content_item_head_layout, the panic-buy header: variable panicBuyBean.
 */
public abstract class MallContentItemHeadLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGameSkin;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvSession;

    /**
     * The Impl subclass writes neither this view nor the picture; only session and countdown are
     * bound.
     */
    @NonNull
    public final TextView tvUserQuota;

    /**
     * Null until set. While null, the Impl subclass leaves both texts unchanged.
     */
    @Bindable
    protected PanicBuyBean mPanicBuyBean;

    /**
     * The Impl subclass passes one local field, the slot that watches the panic-buy data.
     */
    protected MallContentItemHeadLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivGameSkin,
            TextView tvCountdown, TextView tvSession, TextView tvUserQuota) {
        super(bindingComponent, root, localFieldCount);
        this.ivGameSkin = ivGameSkin;
        this.tvCountdown = tvCountdown;
        this.tvSession = tvSession;
        this.tvUserQuota = tvUserQuota;
    }

    public abstract void setPanicBuyBean(@Nullable PanicBuyBean panicBuyBean);

    @Nullable
    public PanicBuyBean getPanicBuyBean() {
        return mPanicBuyBean;
    }
}
