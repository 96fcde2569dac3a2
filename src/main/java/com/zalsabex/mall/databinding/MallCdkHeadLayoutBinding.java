/*
 * Declares the typed binding for the CDK page head. It holds the diamond balance text, the
 * get-diamonds bar with its icon and text, and two link texts. It also carries the same three
 * bound variables as the page binding. The subclass computes the balance from the quota bean or
 * the page bean, and wires the bar's click to the view model. Getters return the last value set
 * through the subclass's setters, and null before any set.
 */
package com.zalsabex.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalsabex.cdk.bean.CDKPageBean;
import com.zalsabex.cdk.viewModel.CDKViewModel;
import com.zalsabex.mall.bean.UserQuotaBean;

/**
 * Binding for mall_cdk_head_layout: diamond balance, the get-diamonds bar (click = viewModel.getDiamondClick()), record and how-to links.
 */
public abstract class MallCdkHeadLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cdkBanner;

    @NonNull
    public final TextView cdkRecording;

    @NonNull
    public final ImageView ivCdkGetDiamond;

    /**
     * Clickable container of the get-diamonds bar; its listener is set again on each binding pass.
     */
    @NonNull
    public final RelativeLayout rlCdkGetDiamond;

    @NonNull
    public final TextView tvCdkDiamond;

    @NonNull
    public final TextView tvCdkGetDiamond;

    /**
     * Used by the subclass only to build the bar's click listener.
     */
    @Bindable
    protected CDKViewModel mViewModel;

    /**
     * Supplies the balance until a quota bean is set, and always supplies the video reward.
     */
    @Bindable
    protected CDKPageBean mCdkPageBean;

    /**
     * When set, it takes priority over the page bean for the balance.
     */
    @Bindable
    protected UserQuotaBean mUserQuotaBean;

    protected MallCdkHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cdkBanner, TextView cdkRecording, ImageView ivCdkGetDiamond, RelativeLayout rlCdkGetDiamond, TextView tvCdkDiamond, TextView tvCdkGetDiamond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cdkBanner = cdkBanner;
        this.cdkRecording = cdkRecording;
        this.ivCdkGetDiamond = ivCdkGetDiamond;
        this.rlCdkGetDiamond = rlCdkGetDiamond;
        this.tvCdkDiamond = tvCdkDiamond;
        this.tvCdkGetDiamond = tvCdkGetDiamond;
    }

    public abstract void setViewModel(@Nullable CDKViewModel viewModel);

    @Nullable
    public CDKViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setCdkPageBean(@Nullable CDKPageBean cdkPageBean);

    @Nullable
    public CDKPageBean getCdkPageBean() {
        return mCdkPageBean;
    }

    public abstract void setUserQuotaBean(@Nullable UserQuotaBean userQuotaBean);

    @Nullable
    public UserQuotaBean getUserQuotaBean() {
        return mUserQuotaBean;
    }
}
