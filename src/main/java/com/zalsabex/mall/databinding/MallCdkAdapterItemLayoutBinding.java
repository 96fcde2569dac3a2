/*
 * Declares the typed binding for one CDK item row: five views and one bound variable, the skin
 * list bean. The concrete subclass implements the setter and reads the bean when it fills the
 * name, price and activity texts. The getter returns whatever was last set, and null before any
 * set.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalsabex.cdk.bean.CDKPageBean.SkinListBean;

/**
 * Binding for mall_cdk_adapter_item_layout: one CDK item with its price and exchange button.
 */
public abstract class MallCdkAdapterItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGameSkin;

    @NonNull
    public final TextView tvCdkItemActive;

    @NonNull
    public final TextView tvCdkItemBtn;

    @NonNull
    public final TextView tvCdkItemDiamond;

    @NonNull
    public final TextView tvCdkItemName;

    /**
     * Written by setSkinListBean in the subclass and read there during the binding pass. It is
     * marked bindable so that changes can be announced under its binding id.
     */
    @Bindable
    protected SkinListBean mSkinListBean;

    /**
     * _localFieldCount goes to the base class as the number of observed fields; the subclass
     * passes 0.
     */
    protected MallCdkAdapterItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGameSkin, TextView tvCdkItemActive, TextView tvCdkItemBtn, TextView tvCdkItemDiamond, TextView tvCdkItemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGameSkin = ivGameSkin;
        this.tvCdkItemActive = tvCdkItemActive;
        this.tvCdkItemBtn = tvCdkItemBtn;
        this.tvCdkItemDiamond = tvCdkItemDiamond;
        this.tvCdkItemName = tvCdkItemName;
    }

    public abstract void setSkinListBean(@Nullable SkinListBean skinListBean);

    @Nullable
    public SkinListBean getSkinListBean() {
        return mSkinListBean;
    }
}
